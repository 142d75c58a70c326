/*
 * Handles the positive button of a permission rationale dialog. Every kind shows the
 * access_location toast, closes the dialog and cancels the pending request through the token. Only
 * the else branch, which PermissionResultListener reaches with kind 3, also calls callback with
 * false. SimplePermissionListener passes 0 and its variant passes 1, so their callbacks are not
 * run here.
 */
package app.permission

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import app.toast.ToastHolder
import com.gardelia.korek.R
import com.karumi.dexter.PermissionToken

class PermissionRationaleClickListener(
    val context: Context,
    val token: PermissionToken,
    val callback: Function<Unit>,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val text = context.getString(R.string.access_location)
                // Cancelling the toast kept in ToastHolder before storing the new one means a
                // toast from an earlier call is replaced rather than left showing.
                ToastHolder.lastToast?.cancel()
                val toast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_LONG)
                toast.show()
                ToastHolder.lastToast = toast
                di.cancel()
                di.dismiss()
                token.cancelPermissionRequest()
            }

            1 -> {
                val text = context.getString(R.string.access_location)
                ToastHolder.lastToast?.cancel()
                val toast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_LONG)
                toast.show()
                ToastHolder.lastToast = toast
                di.cancel()
                di.dismiss()
                token.cancelPermissionRequest()
            }

            2 -> {
                val text = context.getString(R.string.access_location)
                ToastHolder.lastToast?.cancel()
                val toast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_LONG)
                toast.show()
                ToastHolder.lastToast = toast
                di.cancel()
                di.dismiss()
                token.cancelPermissionRequest()
            }

            else -> {
                val text = context.getString(R.string.access_location)
                ToastHolder.lastToast?.cancel()
                val toast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_LONG)
                toast.show()
                ToastHolder.lastToast = toast
                di.cancel()
                di.dismiss()
                token.cancelPermissionRequest()
                (callback as (Boolean) -> Unit).invoke(false)
            }
        }
    }
}
