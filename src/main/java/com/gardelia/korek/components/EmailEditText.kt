/*
 * Wraps a Material TextInputLayout around a TextInputEditText it creates itself, set up for email
 * entry with an email keyboard, an email icon, a white field and a custom background instead of
 * the outlined box. The XML flag emailIsOptional decides the hint: the required marker alone, or
 * the marker followed by an optional label built into a span. The inner field is exposed as
 * customText after init, and getText returns its trimmed content. Focus changes go to an
 * EmailFocusListener given both this layout and the field, and edits go to a TextChangeWatcher.
 */
package com.gardelia.korek.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.InputType
import android.util.AttributeSet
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
import app.listeners3.EmailFocusListener
import app.listeners3.TextChangeWatcher
import app.announcements.StyleableAttrs
import app.permission.UiUtils
import app.locale.UiHelpers

/**
 * The layout itself is built on a context wrapped in FormTextInputStyle. Inside init, the name
 * context refers to the constructor argument, not this wrapped one.
 */
class EmailEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : TextInputLayout(ContextThemeWrapper(context, R.style.FormTextInputStyle), attrs, R.style.FormTextInputStyle) {


    /**
     * Read in init to build the hint. Calling setOptional later changes the flag but not the hint
     * already set on the field.
     */
    internal var optional: Boolean = false
    lateinit var customText: TextInputEditText

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {

        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.emailEditTextAttrs, DEFAULT_VALUE, DEFAULT_VALUE).apply {
            try {
                optional = getBoolean(R.styleable.EmailEditText_emailIsOptional, false)
            } finally {
                recycle()
            }

            isHintEnabled = false
            isHintAnimationEnabled = false
            // Passing attrs on makes the inner field read the same XML attributes as the layout.
            val customTextLocal = TextInputEditText(context, attrs)
            var optionalString = ""
            if (optional) {
                optionalString = customTextLocal.resources.getString(R.string.customTextInputOptionalValue)
            }

            val requiredMarker = context.getString(R.string.customTextInputRequiredValue)
            // Example: when required, the hint is just the marker. When optional, it becomes the
            // marker, a space and the optional label, and createHintSpan is given the marker as
            // well.
            var hint: CharSequence = requiredMarker
            if (optional) {
                hint = "$requiredMarker $optionalString"
                hint = UiUtils.createHintSpan(context, hint, requiredMarker)
            }
            customTextLocal.hint = hint
            customTextLocal.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            customTextLocal.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.email, 0, 0, 0
            )
            // These are fixed numbers: 15 pixels between icon and text, and 15 for the text size,
            // which the textSize property takes in scaled pixels.
            customTextLocal.compoundDrawablePadding = 15
            val myIconColor = ContextCompat.getColor(customTextLocal.context, R.color.desabledAppIconColor)
            TextViewCompat.setCompoundDrawableTintMode(customTextLocal, PorterDuff.Mode.SRC_IN)
            TextViewCompat.setCompoundDrawableTintList(customTextLocal, ColorStateList.valueOf(myIconColor))
            customTextLocal.textSize = 15f
            customTextLocal.setTextColor(ResourcesCompat.getColor(customTextLocal.resources, R.color.font, null))


            // The direction is picked from UiHelpers.isRtlLanguage, so the start-side email icon
            // lands on the right for right-to-left languages.
            if (UiHelpers.isRtlLanguage()) {
                customTextLocal.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                customTextLocal.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }

            customTextLocal.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            customTextLocal.typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
            customTextLocal.addTextChangedListener(TextChangeWatcher(1))

            customTextLocal.onFocusChangeListener = EmailFocusListener(this@EmailEditText, customTextLocal)
            // customText is lateinit and gets its value only here, before addView below and before
            // getText or setNextFocusId can reach it.
            customText = customTextLocal
            // Stroke widths of 0 hide the box outline both unfocused and focused, leaving
            // email_background as the only frame.
            setBoxStrokeWidth(0)
            setBoxStrokeWidthFocused(0)
            background = AppCompatResources.getDrawable(context, R.drawable.email_background)

        }
        // Added once customText is set. TextInputLayout takes an EditText child as its input
        // field.
        this@EmailEditText.addView(customText)

    }

    fun getText(): String {
        return customText.text.toString().trim()
    }


    /**
     * IME_ACTION_NEXT makes the keyboard's action key move on. Pointing both down and forward
     * focus at id makes that key and directional navigation land on the same view.
     */
    fun setNextFocusId(id: Int) {
        customText?.imeOptions = EditorInfo.IME_ACTION_NEXT
        customText.nextFocusDownId = id
        customText.nextFocusForwardId = id
    }

    fun setOptional(optional: Boolean) {
        this.optional = optional
    }

}
