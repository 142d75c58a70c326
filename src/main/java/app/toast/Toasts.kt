package app.toast

import android.content.Context
import android.widget.Toast

/** The toast last shown; showing the next one cancels it, so toasts replace rather than queue. */
object ToastHolder {
    var lastToast: Toast? = null
    var current: Toast?
        get() = lastToast
        set(value) {
            lastToast = value
        }

    fun showToast(context: Context, message: String?, long: Boolean = true) = context.showToast(message, long)
}

/** Shows [message] (long unless [long] is false) in place of the toast on screen. */
fun Context.showToast(message: String?, long: Boolean = true) {
    ToastHolder.lastToast?.cancel()
    val toast = Toast.makeText(applicationContext, message, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
    toast.show()
    ToastHolder.lastToast = toast
}
