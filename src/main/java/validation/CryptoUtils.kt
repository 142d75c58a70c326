package validation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gardelia.korek.R

/** Checks of the profile form's name fields. */
object CryptoUtils {
    /**
     * A name left empty or blank is invalid: its error line under the field then says the field
     * is required, until the field changes again.
     */
    fun isInvalid(field: EditText?, errorLine: TextView): Boolean {
        val invalid = field?.text.isNullOrBlank()
        if (invalid) {
            errorLine.text = errorLine.context.getString(R.string.field_required)
            errorLine.visibility = View.VISIBLE
        }
        return invalid
    }
}
