package app.json

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.listeners.DialogCallback
import com.gardelia.korek.R
import com.gardelia.korek.dialogs.ConfirmationDialog
import java.security.MessageDigest

/** The app's own string helpers (written from its callers). */
object TextUtils2 {
    /** The salt the app's requests are sealed with (DeviceInfo), put before a password before hashing. */
    private const val SALT = "YOUR_16CHAR_SALT"

    /** SHA-256 of the salt followed by the value, as lower-case hex: what the server is sent instead of a password. */
    @JvmStatic
    fun sha256Salted(value: String): String =
        MessageDigest.getInstance("SHA-256").digest((SALT + value).toByteArray()).joinToString("") { "%02x".format(it) }

    /** Shows [message] in a dialog with one OK button; [onConfirm] runs when the user taps it. */
    @JvmStatic
    fun showConfirmDialog(context: Context, fragmentManager: FragmentManager, message: String, onConfirm: () -> Unit) {
        val dialog = ConfirmationDialog()
        dialog.arguments = Bundle().apply {
            putString(ConfirmationDialog.ARG_DESCRIPTION, message)
            putString(ConfirmationDialog.ARG_OKBTN, context.getString(R.string.ok))
        }
        dialog.listener = object : DialogCallback {
            override fun onConfirm() = onConfirm()
            override fun onCancel() {}
        }
        dialog.show(fragmentManager, null)
    }
}
