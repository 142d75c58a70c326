/*
 * Requests the camera permission through Dexter and turns its listener callbacks into a single
 * Boolean callback.
 */
package permission

import android.Manifest
import android.app.Activity
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * Asks for the camera; [onResult] gets true once it is granted and false when it is refused.
 */
fun Activity.checkPerm(onResult: (Boolean) -> Any?) {
    Dexter.withContext(this)
        .withPermission(Manifest.permission.CAMERA)
        .withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                // The value onResult returns is ignored; only the Boolean passed in matters.
                onResult(true)
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                onResult(false)
            }

            // Continuing at once shows no rationale of its own and lets the request go on to the
            // system prompt, whose answer reaches one of the two callbacks above.
            override fun onPermissionRationaleShouldBeShown(request: PermissionRequest, token: PermissionToken) {
                token.continuePermissionRequest()
            }
        })
        .check()
}
