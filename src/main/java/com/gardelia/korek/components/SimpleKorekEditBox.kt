package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A multi-line text box (a feedback message) in a text input layout.
 */
class SimpleKorekEditBox(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    val customText = TextInputEditText(getContext(), attrs).apply {
        id = NO_ID
        minLines = 4
        gravity = Gravity.TOP or Gravity.START
    }

    /** The entered text, trimmed. */
    val text: String get() = customText.text?.toString()?.trim().orEmpty()

    init {
        addView(customText)
    }
}
