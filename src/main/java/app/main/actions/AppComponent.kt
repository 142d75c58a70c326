package app.main.actions

import android.content.DialogInterface

/** A dialog's cancel button: closes the dialog ([kind] tells the dialog, 1 the photo source picker). */
class AppComponent(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
