/*
 * Wraps a self-built TextInputEditText in a Material TextInputLayout to make a masked password
 * field. init reads mShowText and styles the inner field's colours, font, hint and icon tint. It
 * also limits input through TextInputFilter and a 20-character length filter, masks it, and adds
 * it as the layout's child. The layout then gets the password-toggle end icon and loses its box
 * stroke. Callers work through text, setText, setNextFocusId and clearError, although customText
 * is public too.
 */
package com.gardelia.korek.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import com.gardelia.korek.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.listeners3.TextChangeWatcher
import app.listeners3.TextInputFilter

class PasswordEditText (context: Context, attrs: AttributeSet): TextInputLayout(ContextThemeWrapper(context, R.style.InputEditText),attrs, R.style.InputEditText) {

    lateinit var customText: TextInputEditText
    var mShowText: Boolean = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // The same attrs are handed to the inner field, so XML attributes set on this layout also
        // reach the edit text.
        val text = TextInputEditText(context, attrs).apply {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.PasswordEditText,
                0, 0)
            try {
                mShowText = a.getBoolean(R.styleable.PasswordEditText_mShowText, false)
            } finally {
                a.recycle()
            }

            setTextColor(ResourcesCompat.getColor(resources, R.color.cultured, null))
            setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(15f)
            // Each space-separated word of the resource string gets a capital first letter, so
            // "new password" becomes "New Password".
            setHint(context.getString(R.string.password).split(" ").joinToString(" "){ it.capitalize() })
            setHintTextColor(ResourcesCompat.getColor(resources, R.color.gainsboro, null))
            // This property belongs to the enclosing layout, so this turns off its floating label
            // and the hint shows only inside the field.
            isHintEnabled = false

            val iconColor = ContextCompat.getColor(this.context, R.color.asphalt_dark)
            TextViewCompat.setCompoundDrawableTintMode(this, PorterDuff.Mode.SRC_IN)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(iconColor))
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            typeface = ResourcesCompat.getFont(context, R.font.arial_regular)
            // Assigning the array replaces any filters set earlier. Each character passes
            // TextInputFilter, and input is then capped at 20 characters.
            filters = arrayOf(TextInputFilter(), InputFilter.LengthFilter(20))
            // The password transformation masks the text, and the END_ICON_PASSWORD_TOGGLE set
            // below switches this transformation on and off.
            transformationMethod = PasswordTransformationMethod()
            addTextChangedListener(TextChangeWatcher(2))
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        // The field must be fully set up before addView, which makes TextInputLayout take it as
        // its edit text.
        customText = text
        setEndIconMode(END_ICON_PASSWORD_TOGGLE)
        endIconMinSize = 0
        boxStrokeWidth = 0
        boxStrokeWidthFocused = 0
        background = AppCompatResources.getDrawable(context, R.drawable.background_corner_search)

        addView(customText)
    }

    /**
     * The value is trimmed, so "  abc " reads back as "abc", whereas setText stores its argument
     * untrimmed.
     */
    val text: String get() = customText.text.toString().trim()

    fun setNextFocusId(id:Int)
    {
        // Setting the keyboard action to Next together with both focus ids moves focus to the view
        // with this id.
        customText.imeOptions = EditorInfo.IME_ACTION_NEXT
        customText.nextFocusDownId = id
        customText.nextFocusForwardId = id
    }

    fun setText(text:String)
    {
        customText.setText(text)
    }

    fun clearError() {
        // Setting error to null removes any error message the layout is showing.
        error = null
    }


}
