/*
 * Builds a text-entry row inside a Material text input layout. A horizontal LinearLayout holds a
 * number-only edit field that takes the spare width, with an icon view after it, and the whole row
 * is added as the layout's child. The optional flag is read from XML before the field is built,
 * because the hint depends on it. The box stroke is zeroed and a drawable background is set in its
 * place. The owner reads text, reaches the icon through submit, and may set errorTv, which
 * clickListener hides on any edit.
 */
package com.gardelia.korek.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import app.permission.UiUtils
import com.gardelia.korek.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class SubmitEditText(context: Context, attrs: AttributeSet) :
    TextInputLayout(ContextThemeWrapper(context, R.style.EditText), attrs, R.style.EditText) {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Created lazily on first access through content, which init makes before configuring it.
     */
    private val contentLayout by lazy { LinearLayout(context) }
    private val submitView by lazy {
        ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        }
    }

    /**
     * Read from the optional attribute; when true, the optional label is appended to the hint.
     */
    var optional = false
    var customText: TextInputEditText
    /**
     * Set by the owner. While it is null, edits have nothing to hide.
     */
    var errorTv: TextView? = null

    val content: LinearLayout get() = contentLayout
    val submit: ImageView get() = submitView
    /**
     * Trimmed, so a field holding only spaces reads as "".
     */
    val text get() = customText.text.toString().trim()

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.SubmitEditText, 0, 0).apply {
            try {
                optional = getBoolean(R.styleable.SubmitEditText_optional, false)
            } finally {
                recycle()
            }
        }
        // Children are added to this row in order, so the field sits before the icon.
        content.apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
        isHintAnimationEnabled = false
        // Built from the same attrs as this layout, so XML attributes such as the hint reach the
        // field too.
        customText = TextInputEditText(context, attrs).apply {
            // No unit is given, so 15 is in scaled pixels.
            textSize = 15f
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            maxLines = 1
            // Weight 1 lets the field take whatever width is left after the icon's wrap-content
            // size.
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1f)
            inputType = InputType.TYPE_CLASS_NUMBER
            // The field's XML hint has each word title-cased. When optional is set,
            // UiUtils.createHintSpan receives "<capitalised hint> <label>" together with the
            // capitalised part. For example, "enter code" is passed as "Enter Code " followed by
            // the label. When optional is not set, the label is "" and only the capitalised hint
            // is used. A null hint stays null.
            hint = (if (optional) resources.getString(R.string.optional) else "")
                .let {
                    // Capitalise every word of the hint, then append the optional label
                    hint?.split(" ")?.joinToString(" ", transform = { word ->
                        word.replaceFirstChar { c ->
                            if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
                        }
                    })
                        ?.let { initial ->
                            if (optional) {
                                UiUtils.createHintSpan(context, "$initial $it", initial)
                            } else {
                                initial
                            }
                        }
                }
            setHintTextColor(ResourcesCompat.getColor(resources, R.color.a_blue_grey_text, null))
            setBackgroundColor(ContextCompat.getColor(context, R.color.a_white))
            compoundDrawablePadding = 15
            TextViewCompat.setCompoundDrawableTintMode(this, PorterDuff.Mode.SRC_IN)
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this.context,
                        R.color.a_green_main
                    )
                )
            )
            typeface = ResourcesCompat.getFont(context, R.font.regular)
        }
        content.addView(customText)
        // A width of zero removes the outline in both the idle and focused states; the
        // edit_text_rect background is set next.
        boxStrokeWidth = INITIAL_STATE
        boxStrokeWidthFocused = INITIAL_STATE
        background = AppCompatResources.getDrawable(context, R.drawable.edit_text_rect)
        submit.apply {
            setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_next))
            // SRC_IN recolours only the icon's opaque pixels with the tint colour.
            setColorFilter(ContextCompat.getColor(context, R.color.a_icon_tint), PorterDuff.Mode.SRC_IN)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        content.addView(submit)
        // The row is added last, after both of its children are already in it.
        addView(content)
    }

    /** Watches the text for the owner: any change hides the error shown under the field. */
    val clickListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // With errorTv null, nothing happens.
        override fun afterTextChanged(s: Editable?) {
            errorTv?.visibility = View.GONE
        }
    }
}
