/*
 * Reacts to a finished media scan. With openAfterScan set, it passes the scanned file's Uri to the
 * fragment's shareImage. Otherwise it shows the file-saved toast in the fragment's context.
 */
package esim

import android.media.MediaScannerConnection
import android.net.Uri
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsFragment
import app.toast.ToastHolder.showToast

class MediaScanListener(
    val openAfterScan: Boolean,
    val fragment: ESimDetailsFragment,
) :
    MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        if (openAfterScan) {
            fragment.shareImage(uri!!)
        } else {
            showToast(
                fragment.requireContext(),
                fragment.getString(R.string.file_saved),
                false
            )
        }
    }
}
