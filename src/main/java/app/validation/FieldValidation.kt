package app.validation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gardelia.korek.R

/**
 * True when [field] holds nothing but blanks; [errorView] then shows that the field is required.
 */
fun isEmptyField(field: EditText, errorView: TextView): Boolean {
    if (!field.text.isNullOrBlank()) return false
    errorView.setText(R.string.field_required)
    errorView.visibility = View.VISIBLE
    return true
}
