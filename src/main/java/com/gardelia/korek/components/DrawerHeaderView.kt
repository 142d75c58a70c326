/*
 * Shows the drawer's header, an avatar with a name and mobile number, inflated from a binding and
 * styled from XML attributes in init. Each styling property has a setter that pushes its value
 * straight into the bound views, so assigning it in init or later at runtime updates the screen
 * the same way. Three controls in the header get a DrawerHeaderClickListener built with this view.
 * The target listener is whatever setOnDrawerHeaderClickListener stored. setImage either loads a
 * remote avatar or clears it.
 */
package com.gardelia.korek.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardelia.korek.R
import com.gardelia.korek.databinding.DrawerHeaderComponentBinding
import app.listeners3.DrawerHeaderClickListener
import app.listeners3.OnDrawerHeaderClickListener
import app.text.TypedArrayHelper
import app.announcements.StyleableAttrs
import app.locale.UiHelpers
import app.avatar.AvatarImageUtils

class DrawerHeaderView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {


    val binding: DrawerHeaderComponentBinding

    internal var listener: OnDrawerHeaderClickListener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // icon
    var icon: Drawable? = null
        set(value) {
            field = value
            binding.avatar.setImageDrawable(field)
        }

    // name
    var name: String = ""
        set(value) {
            field = value
            binding.nameText.text = field
        }

    // mobile number
    var mobileNumber: String = ""
        set(value) {
            field = value
            binding.mobileNumberText.text = field
        }

    /**
     * DEFAULT_VALUE (0) means unset here. The setter skips the call and the layout's own colour
     * stays. A requested colour of exactly 0, which is transparent black, is ignored the same way.
     */
    var mobileNumberTextColor = DEFAULT_VALUE
        set(value) {
            field = value
            if (field != DEFAULT_VALUE) {
                binding.mobileNumberText.setTextColor(field)
            }
        }

    /**
     * The last URL given to setImage, kept as given, null or empty included.
     */
    var image: String? = null

    var nameTextColor = DEFAULT_VALUE
        set(value) {
            field = value
            if (field != DEFAULT_VALUE) {
                binding.nameText.setTextColor(field)
            }
        }

    var background = DEFAULT_VALUE
        set(value) {
            field = value
            if (field != DEFAULT_VALUE) {
                setBackgroundColor(field)
            }
        }


    init {
        binding = DrawerHeaderComponentBinding.inflate(LayoutInflater.from(context), this, true)

        // Attributes are read only when an attribute set is supplied. Each assignment below goes
        // through its property setter, so the values reach the views immediately.
        attrs?.let {
            context.theme.obtainStyledAttributes(it, StyleableAttrs.drawerHeaderViewAttrs, 0, 0).apply {
                try {
                    name = TypedArrayHelper.getString(this, R.styleable.DrawerHeaderView_name)
                    mobileNumber = TypedArrayHelper.getString(this, R.styleable.DrawerHeaderView_mobileNumber)
                    icon = getDrawable(R.styleable.DrawerHeaderView_headerIcon)
                    // getColor falls back to DEFAULT_VALUE when the attribute is absent, and the
                    // colour setters then leave the layout's colours alone.
                    mobileNumberTextColor =
                        getColor(R.styleable.DrawerHeaderView_mobileNumberTextColor, DEFAULT_VALUE)
                    nameTextColor = getColor(R.styleable.DrawerHeaderView_nameTextColor, DEFAULT_VALUE)
                    background = getColor(R.styleable.DrawerHeaderView_componentBackgroundColor, DEFAULT_VALUE)
                } finally {
                    recycle()
                }
                _init()
            }
        }

    }


    private fun _init() {
        binding.apply {
            // The index tells the shared listener class which control was tapped: 0 profile area,
            // 1 close button, 2 dropdown menu.
            UiHelpers.setClickListenerSafe(binding.profileInfo, DrawerHeaderClickListener(this@DrawerHeaderView, 0))
            UiHelpers.setClickListenerSafe(binding.closeBtn, DrawerHeaderClickListener(this@DrawerHeaderView, 1))
            UiHelpers.setClickListenerSafe(binding.dropdownMenu, DrawerHeaderClickListener(this@DrawerHeaderView, 2))
        }
    }

    /**
     * Shows the picture at [imageUrl] in the avatar; without a picture the avatar shows
     * [nameInitials] instead.
     */
    fun setImage(imageUrl: String?, nameInitials: String) {
        image = imageUrl
        binding.avatar.setAvatarInitials(nameInitials)
        // Initials are set first in both cases. Null and empty URLs are treated alike and clear
        // the drawable. Any other URL goes to AvatarImageUtils with R.drawable.m_profile passed
        // alongside it.
        if (imageUrl.isNullOrEmpty()) binding.avatar.setImageDrawable(null)
        else AvatarImageUtils.loadAvatar(binding.avatar, imageUrl, R.drawable.m_profile)
    }

    fun setOnDrawerHeaderClickListener(onItemClicked: OnDrawerHeaderClickListener) {
        listener = onItemClicked
    }

}
