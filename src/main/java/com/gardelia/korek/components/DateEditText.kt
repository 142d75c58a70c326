/*
 * Wraps a TextInputEditText built in code inside a TextInputLayout themed with popupMenuStyle. The
 * optional attribute picks the hint. The field is single-line, numeric, centred and has no cursor.
 * A click only raises datePickerOpen, which other code reads. text returns the trimmed field
 * content.
 */
package com.gardelia.korek.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.core.widget.addTextChangedListener
import com.gardelia.korek.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.permission.UiUtils
import app.announcements.StyleableAttrs

class DateEditText : TextInputLayout {

    /**
     * Assigned in the constructor, so reading text before construction ends would throw.
     */
    lateinit var customText : TextInputEditText
    /**
     * Becomes true on the first click and is never reset here.
     */
    var datePickerOpen = false
    var optional = false

    val text: String
        get() = customText.text.toString().trim()

    constructor(context: Context, attrs: AttributeSet) : super(ContextThemeWrapper(context, R.style.popupMenuStyle), attrs, R.style.popupMenuStyle){
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.dateEditText, 0, 0).apply {
            try {
                // Index 5 of the styleable array; it must be read before the hint below is built.
                optional = getBoolean(5,false)

            } finally {
                recycle()
            }
        }
        // The same XML attributes are passed to the inner field, so layout attributes such as text
        // apply to it as well.
        customText = TextInputEditText(context, attrs)
        customText.apply {

            maxLines = 1
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            val mandotoryText = if(optional) resources.getString(R.string.phone_number) else ""

            val optionalText = context.getString(R.string.optional)

            // An optional field gets a span built from the optional label and the phone-number
            // string; otherwise the hint is the empty mandotoryText.
            hint =  if(optional)UiUtils.createHintSpan(context,"${optionalText} ${mandotoryText}",optionalText) else mandotoryText

            setHintTextColor(ResourcesCompat.getColor(resources, R.color.text_2, null))
            // With the floating label off, the hint is drawn inside the field itself.
            this@DateEditText.isHintEnabled = false
            setTextColor(ResourcesCompat.getColor(resources, R.color.editText_text,null))
            compoundDrawablePadding = 15
            val c = ContextCompat.getColor(this.context,R.color.appTheme)
            TextViewCompat.setCompoundDrawableTintMode(this, PorterDuff.Mode.SRC_IN)
            // SRC_IN paints the theme colour only where the drawable has alpha, keeping its shape.
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(c))
            gravity = Gravity.CENTER
            isCursorVisible = false
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setOnClickListener { datePickerOpen = true }
            inputType = InputType.TYPE_CLASS_NUMBER
            addTextChangedListener {  }
            typeface = ResourcesCompat.getFont(context, R.font.poppins)
            setBackgroundColor(ContextCompat.getColor(context, R.color.default_background))
        }
        // Zero stroke widths hide the outline in both states, leaving the progress drawable as the
        // only frame.
        setBoxStrokeWidth(0)
        setBoxStrokeWidthFocused(0)
        background = AppCompatResources.getDrawable(context, R.drawable.progress)
        this.addView(customText)
    }

    companion object {
        const val defaultValue = 0
    }

}
