/*
 * Wraps one single-line text field in a Material input layout, with the keyboard's search action;
 * callers read its trimmed text, never null.
 */
package com.gardelia.korek.components

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A one-line search field with the keyboard's search action.
 */
class SearchKorekEditText(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    val customText = TextInputEditText(getContext(), attrs).apply {
        // The inner field gets the same XML attributes, so its id is cleared to keep it from
        // sharing the layout's.
        id = NO_ID
        maxLines = 1
        inputType = InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    val text: String get() = customText.text?.toString()?.trim().orEmpty()

    init {
        addView(customText)
    }
}
