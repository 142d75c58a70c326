/*
 * Handles the outcome of a multi-permission Dexter check. It runs onGranted when every permission
 * is granted and shows a toast when any permission is permanently denied. When Dexter asks for a
 * rationale, it shows a dialog whose two button listeners both receive the PermissionToken for the
 * pending request.
 */
package app.permission

import android.content.Context
import com.gardelia.korek.R
import androidx.appcompat.app.AlertDialog
import app.toast.ToastHolder
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class RationaleListener(
    val context: Context,
    val rationale: String?,
    val onGranted: () -> Unit
) : MultiplePermissionsListener {

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
        // A null rationale falls back to the title string, so the dialog then shows the same text
        // as both title and message.
        val messageText = rationale ?: context.getString(
            R.string.permission_rationale_title
        )

        // setCancelable(false) stops back presses and outside taps from dismissing the dialog,
        // which leaves the two buttons as the way to close it.
        AlertDialog.Builder(context)
            .setTitle(R.string.permission_rationale_title)
            .setMessage(messageText)
            .setCancelable(false)
            .setPositiveButton(
                R.string.justice_league_close,
                PermissionRationaleClickListener(context, token, onGranted, 2)
            )
            .setNegativeButton(
                R.string.dialog_cancel,
                PermissionDeniedClickListener(3, token)
            )
            .create()
            .show()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // All-granted is checked first. If some permission is denied but none permanently, neither
        // branch matches and nothing happens.
        when {
            report.areAllPermissionsGranted() -> onGranted()

            report.isAnyPermissionPermanentlyDenied -> {
                val message = context.getString(
                    R.string.permission_rationale_title
                )
                ToastHolder.showToast(context, message)
            }
        }
    }
}
