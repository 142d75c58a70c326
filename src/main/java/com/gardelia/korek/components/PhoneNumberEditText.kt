package com.gardelia.korek.components

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A mobile number field: digits only, one line, with an error line under it.
 */
class PhoneNumberEditText(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    val customText = TextInputEditText(getContext(), attrs).apply {
        id = NO_ID
        maxLines = 1
        inputType = InputType.TYPE_CLASS_PHONE
    }

    /** The entered number, trimmed. */
    val text: String get() = customText.text?.toString()?.trim().orEmpty()

    init {
        addView(customText)
    }

    fun clearError() {
        error = null
        isErrorEnabled = false
    }

    fun isLengthValid() = isMobileLength(text)

    fun setNextFocusId(id: Int) {
        customText.imeOptions = EditorInfo.IME_ACTION_NEXT
        customText.nextFocusDownId = id
        customText.nextFocusForwardId = id
    }

    /** A frozen field keeps its text when the screen is recreated (TextView.freezesText); it stays editable. */
    fun freezeText(freeze: Boolean) {
        customText.freezesText = freeze
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The layout's own constructor calls this before customText exists.
        @Suppress("SENSELESS_COMPARISON")
        if (customText != null) customText.isEnabled = enabled
    }

    companion object {
        /** A mobile number has ten digits, or eleven with its leading 0. */
        fun isMobileLength(number: String) = number.length == 10 || (number.length == 11 && number.startsWith("0"))
    }
}
