package app.main.actions

import android.content.DialogInterface

/** A dialog cancelled by back or an outside tap ([kind] tells the dialog, 1 the photo source picker): it closes. */
class ListSection(val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) = dialog.dismiss()
}

/** A dialog's dismissal ([kind] 1: the photo source picker, which keeps nothing to release). */
class DialogDismissListener(val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) = Unit
}
