package app.permission

import android.content.DialogInterface
import com.karumi.dexter.PermissionToken

/**
 * The deny button of a permission rationale dialog: closes the dialog and cancels the pending
 * request. [kind] tells the dialog that uses it (5: the stores map).
 */
class PermissionDeniedClickListener(val kind: Int, private val token: PermissionToken) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        token.cancelPermissionRequest()
    }
}
