/*
 * A compound item view that inflates all_offers_top_item into itself and fills its title, icon,
 * text color, background and image size from styled attributes. The properties push values
 * straight into the bound views, and the private size helpers skip zero, so an absent dimension
 * keeps the inflated layout's own value. The binding is created before the attributes are read
 * because every setter and helper uses it.
 */
package com.gardelia.korek.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import app.announcements.StyleableAttrs
import com.gardelia.korek.R
import com.gardelia.korek.databinding.AllOffersTopItemBinding
import app.text.TypedArrayHelper

class AllOfferTopItem(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {


    private val binding: AllOffersTopItemBinding

    var title: String = ""
        set(value) {
            field = value
            binding.titleView.text = value
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            binding.imageView.setImageDrawable(value)
        }

    @ColorInt
    var textColor: Int = 0
        set(value) {
            field = value
            // Zero means unset, so the layout's text color is kept.
            if (value != 0) {
                binding.titleView.setTextColor(value)
            }
        }


    init {
        val view = LayoutInflater.from(context).inflate(R.layout.all_offers_top_item, this, false)
        this.addView(view)
        binding = AllOffersTopItemBinding.bind(view)

        // With a default style of 0, values come only from the XML attributes and the theme.
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.allOfferTopItemAttrs,
            0,
            0
        ).apply {

            // The finally block recycles the TypedArray even if a setter throws.
            try {
                title = TypedArrayHelper.getStringOrEmpty(/* typedArray = */ this, /* index = */ 6)
                icon = getDrawable(0)
                textColor = getColor(5, 0)
                // A missing attribute yields null, which clears rootLayout's background.
                setItemBackground(
                    getDrawable(4)
                )
                // getDimension returns unrounded pixels, which the helpers truncate with toInt;
                // for example, 24.7f becomes 24 px.
                setImageWidth(getDimension(2, 0f))
                setImageHeight(getDimension(1, 0f))
                setTitleSize(this.getDimension(7, 0f))
            } finally {
                recycle()
            }
        }
        (binding.imageView).apply {
            // The imageView layoutParams were changed in place, so a new layout pass is requested
            // to apply them.
            requestLayout()
        }
    }

    private fun setImageHeight(imageHeight: Float?) {
        // null ignored
        if (imageHeight != null && imageHeight != 0f)
            // A zero value means the attribute was absent, and the layout's own height stays.
            binding.imageView.layoutParams.height = imageHeight.toInt()
    }

    private fun setImageWidth(imageWidth: Float?) {
        // null ignored
        if (imageWidth != null && imageWidth != 0f)
            binding.imageView.layoutParams.width = imageWidth.toInt()
    }


    private fun setItemBackground(itemBackground: Drawable?) {
        binding.rootLayout.background = itemBackground
    }

    private fun setTitleSize(titleSize: Float?) {
        // null ignored
        if (titleSize != null && titleSize != 0f)
            // The size is already in pixels from getDimension, hence COMPLEX_UNIT_PX.
            binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
    }
}
