package errors

import android.content.Context
import com.gardelia.korek.R

/** Titles of the failure dialogs that show a status from the server. */
object ErrorMessageResolver {
    /** An HTTP-level code (below 9000) reads as an error; the server's own codes (9000 and up) as an apology. */
    fun getErrorTitle(context: Context, code: Int): String =
        context.getString(if (code < 9000) R.string.error else R.string.error_your_sorry)
}
