package app.dialogs

import android.app.Activity
import android.app.AlertDialog

/** Shows [message] in a plain alert with an OK button that closes it. */
fun Activity.showAlertDialog(message: String, cancelable: Boolean) {
    AlertDialog.Builder(this).setMessage(message).setCancelable(cancelable)
        .setPositiveButton(android.R.string.ok, null).show()
}
