package device

import android.app.KeyguardManager
import android.content.Context
import android.os.Build

/**
 * The phone's name as people know it: maker and model, e.g. "Samsung SM-A525F".
 */
object DeviceNameProvider {
    fun deviceName(): String {
        val maker = Build.MANUFACTURER.orEmpty().replaceFirstChar { it.uppercase() }
        val model = Build.MODEL.orEmpty()
        return if (model.startsWith(maker, ignoreCase = true)) model else "$maker $model".trim()
    }

    /** Whether the phone is locked with a PIN, pattern or password (a lock that biometrics stand on). */
    fun isSecureDevice(context: Context): Boolean =
        context.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true
}
