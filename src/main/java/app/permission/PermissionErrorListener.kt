package app.permission

import android.util.Log
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener

/** Error listener of the app's Dexter permission requests: logs the failed request. */
object PermissionErrorListener : PermissionRequestErrorListener {
    override fun onError(error: DexterError) {
        Log.e("Permissions", "Permission request failed: $error")
    }
}
