package image.cache

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.ContextCompat

/** Memory-related configuration. */
class MemoryBudget(context: Context) {

    /** The max. fraction of available memory to use. */
    val memoryFraction: Double

    val allowBitmapReuse: Boolean
    val allowHardwareBitmaps: Boolean

    init {
        // Used when the system service is unavailable or the device is not low-RAM.
        var fraction = 0.2
        try {
            // If the service is null, !! throws and the catch keeps the default fraction.
            val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
            // Low-RAM devices get a smaller share
            if (activityManager.isLowRamDevice) {
                fraction = 0.15
            }
        } catch (e: Exception) {
            // Keep the default fraction
        }
        memoryFraction = fraction
        allowBitmapReuse = true
        allowHardwareBitmaps = true
    }
}
