/*
 * A vertical list with one text row per language option, rebuilt each time the items property is
 * set. Text and background colors come from styleable attributes, where 0 means unset. The row for
 * the language already saved in preferences starts selected, and each row gets its own
 * MultiClickListener, built with this component, its option and its row. selectionListener holds
 * the callback passed to setOnItemClickListener.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.collections.LanguageOption
import app.prefs.PrefsMigration
import app.listeners3.MultiClickListener
import listeners.OnItemClickListener
import app.locale.applyLayoutDirection as applyLocaleDirection
import app.announcements.StyleableAttrs

class LanguageComponent(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val horizontalLayout: LinearLayout
    val verticalLayout: LinearLayout
    /**
     * Both colors are 0 when their attribute is missing; text rows then keep their default color.
     */
    private val textColorAttr: Int
    private val bgColorAttr: Int
    var selectionListener: OnItemClickListener? = null

    /**
     * Exposes the background attribute value; nothing shown here applies it to the view.
     */
    val backgroundColor: Int
        get() = bgColorAttr
    val textColor: Int
        get() = textColorAttr

    init {
        val array = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.languageComponent, 0, 0)
        try {
            textColorAttr = array.getColor(1, 0)
            bgColorAttr = array.getColor(0, 0)
        } finally {
            array.recycle()
        }

        // Centers the single child, verticalLayout, vertically inside this layout.
        gravity = Gravity.CENTER_VERTICAL

        horizontalLayout = LinearLayout(context).apply {
            setPadding(10, 10, 10, 10)
            applyLocaleDirection()
            orientation = HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Holds the language rows; it is the only child added to this layout.
        verticalLayout = LinearLayout(context).apply {
            applyLocaleDirection()
            orientation = VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        addView(verticalLayout)
    }

    /**
     * The languages offered, one row each; the saved language's row is selected, and a tap on
     * another asks for confirmation through MultiClickListener.
     */
    var items: List<LanguageOption> = emptyList()
        set(value) {
            field = value
            // Old rows are removed first, so assigning a new list replaces the rows instead of
            // adding to them; an empty list leaves none.
            verticalLayout.removeAllViews()
            value.forEach { option ->
                val row = AppCompatTextView(context)
                row.text = option.displayName
                // The saved language is read again for each row, and a row is selected only when
                // its code matches that value exactly.
                row.isSelected = option.languageCode == PrefsMigration.getSavedAppLanguage()
                if (textColorAttr != 0) row.setTextColor(textColorAttr)
                row.setPadding(10, 10, 10, 10)
                // A new listener is built for each row from this component, its option, the row
                // itself and the number 1.
                row.setOnClickListener(MultiClickListener(this, option, row, 1))
                verticalLayout.addView(row)
            }
        }

    /**
     * Same effect as assigning selectionListener directly; a later call replaces the earlier
     * listener.
     */
    fun setOnItemClickListener(onItemClicked: OnItemClickListener) {
        selectionListener = onItemClicked
    }
}
