/*
 * Hides the soft keyboard on any touch of the trigger view while an editor is accepting text,
 * using the root view's window token.
 */
package app.permission

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class CloseKeyboardOnTouchListener(val trigger: View, val root: View) :
    View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val inputMethod = trigger.context?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager?
        if (inputMethod != null) {
            if (inputMethod.isAcceptingText) {
                inputMethod.hideSoftInputFromWindow(root.windowToken, 0)
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false
    }
}
