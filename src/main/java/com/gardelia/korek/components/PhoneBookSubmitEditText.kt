package com.gardelia.korek.components

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardelia.korek.R
import com.google.android.material.textfield.TextInputEditText

/**
 * A mobile number field with a phone-book button beside it that picks the number from the
 * contacts, and a [submit] button; [validateInput] checks the number before it is submitted.
 */
class PhoneBookSubmitEditText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val customText = TextInputEditText(context, attrs).apply {
        id = NO_ID
        maxLines = 1
        inputType = InputType.TYPE_CLASS_PHONE
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }

    val phoneBook = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_call); contentDescription = context.getString(R.string.choose_contact) }

    /** Sends the entered number. */
    val submit = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_send); contentDescription = context.getString(R.string.send) }

    /** The entered number, trimmed. */
    val text: String get() = customText.text?.toString()?.trim().orEmpty()

    init {
        orientation = HORIZONTAL
        addView(customText)
        addView(phoneBook, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(submit, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    companion object {
        /**
         * True for a number of digits only whose length [PhoneNumberEditText.isMobileLength] takes;
         * otherwise [errorView] tells what is wrong
         * (nothing entered, or not a mobile number) and false is returned.
         */
        fun validateInput(input: PhoneBookSubmitEditText, errorView: TextView): Boolean {
            val number = input.text
            val error = when {
                number.isEmpty() -> R.string.field_required
                !PhoneNumberEditText.isMobileLength(number) || !number.all { it.isDigit() } -> R.string.invalid_mobile_number
                else -> null
            }
            errorView.text = error?.let { errorView.context.getString(it) } ?: ""
            if (error != null) errorView.visibility = android.view.View.VISIBLE
            return error == null
        }
    }
}
