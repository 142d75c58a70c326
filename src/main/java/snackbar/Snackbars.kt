package snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Short messages at the bottom of a screen, given by their string resource. */
object Snackbars {
    fun make(messageRes: Int, view: View): Snackbar = Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG)
}
