/*
 * Draws one drawer row as a text view with a start-side icon; DrawerMenuComponent builds one per
 * menu entry. Title, icon and background can come from XML attributes in init or from the property
 * setters, which apply them at once. The title text passes through UiUtils.capitalize either way.
 * Taps go to a SwitchClickListener created with 23 and this row. The row also holds the listener
 * set through setOnDrawerSubMenuClickListener.
 */
package com.gardelia.korek.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import app.listeners.SwitchClickListener
import com.gardelia.korek.R
import app.listeners3.OnDrawerSubMenuItemListener
import app.listeners3.SubMenuItemListener
import app.widgets.ItemType
import app.text.TypedArrayHelper
import app.announcements.StyleableAttrs
import app.permission.UiUtils
import app.locale.UiHelpers

class DrawerSubMenu(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    internal var listener: OnDrawerSubMenuItemListener? = null

    /** The menu entry this item stands for; SwitchClickListener acts on it. */
    var itemType: ItemType? = null
    private var itemListener: SubMenuItemListener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * A null icon leaves any existing drawable in place. A non-null icon is drawn at the start
     * edge, which flips under right-to-left layouts. It is tinted with fontSelected in SRC_IN
     * mode, so its shape stays but its colours are replaced.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            field?.let {
                setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
                val myIconColor = ContextCompat.getColor(context, R.color.fontSelected)
                TextViewCompat.setCompoundDrawableTintMode(this, PorterDuff.Mode.SRC_IN)
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(myIconColor))
            }
        }

    /**
     * 0 is treated as unset and skipped, so a transparent-black background can't be applied
     * through this property.
     */
    var background: Int = DEFAULT_VALUE
        set(value) {
            field = value
            if (field != DEFAULT_VALUE) {
                setBackgroundColor(field)
            }
        }

    var title: String = ""
        set(value) {
            field = value
            text = UiUtils.capitalize(value)
        }

    init {
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.drawerSubMenuAttrs, 0, 0).apply {
            try {
                icon = getDrawable(R.styleable.DrawerSubMenu_menuIcon)
                background = getColor(R.styleable.DrawerSubMenu_itemBackgroundColor, DEFAULT_VALUE)
                title = TypedArrayHelper.getString(this, R.styleable.DrawerSubMenu_menuText)
            } finally {
                recycle()
            }
        }
        textAlignment = TEXT_ALIGNMENT_VIEW_START
        gravity = Gravity.CENTER_VERTICAL
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX; giving the same number as sp
        // would scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.rowSubtitleText))

        // The text colour is fixed to R.color.font here. DrawerMenuComponent overrides it
        // afterwards when it has a non-zero colour.
        val myTextColor = ResourcesCompat.getColor(resources, R.color.font, null)
        setTextColor(myTextColor)

        text = UiUtils.capitalize(title)
        // When the row is built by DrawerMenuComponent, these params are replaced with
        // match-parent width and wrap-content height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.size_4)

        UiHelpers.setClickListenerSafe(this, SwitchClickListener(23, this))
    }

    fun setOnDrawerSubMenuClickListener(onItemClicked: OnDrawerSubMenuItemListener) {
        listener = onItemClicked
    }
}
