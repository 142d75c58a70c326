/*
 * Lays out a vertical list of drawer menu rows inside an inner LinearLayout that fills this view.
 * Setting items rebuilds that list with one DrawerSubMenu per entry. Each row is titled and iconed
 * from the entry's resource ids and coloured with the XML textColor when one was given. Every row
 * reports taps through a DrawerSubMenuHandler wrapping this component. The component's own
 * listener is whatever setOnDrawerSubMenuClickListener stored.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.gardelia.korek.R
import androidx.core.content.res.ResourcesCompat
import app.drawer.DrawerSubMenuHandler
import app.listeners3.OnDrawerSubMenuClickListener
import app.menu.DrawerMenuList
import app.announcements.StyleableAttrs
import app.locale.UiHelpers

class DrawerMenuComponent(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Read once in init. A value of 0 means the attribute was absent, and rows then keep the text
     * colour DrawerSubMenu sets for itself.
     */
    val textColor: Int
    val background: Int

    var listener: OnDrawerSubMenuClickListener? = null
    private val contentLayout: LinearLayout = LinearLayout(context)

    init {
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.drawerMenuComponentAttrs, 0, 0).apply {
            try {
                textColor = getColor(R.styleable.DrawerMenuComponent_textColor, 0)
                background = getColor(R.styleable.DrawerMenuComponent_componentBackgroundColor, 0)
            } finally {
                recycle()
            }
        }

        gravity = Gravity.CENTER_VERTICAL

        contentLayout.apply {
            orientation = VERTICAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // These paddings are raw pixels, not dp, so the visible gap varies with screen
            // density.
            setPadding(
                8,
                8,
                8, 8
            )
            setHorizontalGravity(Gravity.START)
            setVerticalGravity(Gravity.TOP)
            UiHelpers.setMarginsDp(this, 0, 0, 0, 0)

            UiHelpers.applyLayoutDirection(this)
        }
        addView(contentLayout)

    }

    /** The entries shown, one DrawerSubMenu each; a tap on one reaches SwitchClickListener, which acts on its type. */
    var items: DrawerMenuList? = null
        set(value) {
            field = value
            // Old rows are removed before new ones are added, so assigning the same list twice
            // does not duplicate rows. Assigning null leaves the list empty.
            contentLayout.removeAllViews()
            value?.entries?.forEach { type ->
                contentLayout.addView(DrawerSubMenu(context, null, 0).apply {
                    title = context.getString(type.title)
                    icon = ResourcesCompat.getDrawable(resources, type.icon, null)
                    itemType = type
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    if (textColor != 0) setTextColor(textColor)
                    // Each row gets its own handler instance, but every handler wraps this same
                    // component.
                    setOnDrawerSubMenuClickListener(DrawerSubMenuHandler(this@DrawerMenuComponent))
                })
            }
        }

    fun setOnDrawerSubMenuClickListener(onItemClicked: OnDrawerSubMenuClickListener) {
        listener = onItemClicked
    }

}
