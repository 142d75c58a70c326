/*
 * Turns a Dexter multi-permission check into a single Boolean callback. When a rationale is due,
 * it shows a dialog that can't be cancelled. Its positive button cancels the request and reports
 * false, and its negative button goes to PermissionDeniedClickListener with kind 0. After the
 * check, callback gets true only when every permission is granted.
 */
package app.permission

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.toast.ToastHolder
import com.gardelia.korek.R
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionResultListener(
    val context: Context, val message: String?, val callback: (Boolean) -> Unit
) : MultiplePermissionsListener {
    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>, token: PermissionToken
    ) {
        // A null message falls back to the access_location text, which also titles the dialog.
        val rationale = message ?: context.getString(R.string.access_location)

        AlertDialog.Builder(context).setTitle(R.string.access_location).setMessage(rationale)
            .setCancelable(false).setPositiveButton(R.string.ok, PermissionRationaleClickListener(
                context, token, callback, 3
            )).setNegativeButton(R.string.cancel, PermissionDeniedClickListener(0, token))
            .create().show()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) callback.invoke(true)
        else if (report.isAnyPermissionPermanentlyDenied()) {
            val text = context.getString(R.string.access_location)
            ToastHolder.lastToast?.cancel()
            val toast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_LONG)
            toast.show()
            ToastHolder.lastToast = toast
            callback.invoke(false)
        } else callback.invoke(false)
    }
}
