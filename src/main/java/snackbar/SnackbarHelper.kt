package snackbar

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows a message at the bottom of the screen that holds the given view. */
object SnackbarHelper {
    fun show(context: Context, message: String, view: View) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
