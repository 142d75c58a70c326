/*
 * A labelled icon for a page indicator, where each property setter pushes its value straight into
 * the inflated title or icon view. Setters only run on assignment, so the views show nothing from
 * these properties until a caller sets them.
 */
package com.gardelia.korek.components.indicator.icon

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import coil.load
import com.gardelia.korek.R
import com.gardelia.korek.databinding.IconPageIndicatorBinding

class IconPageIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    val binding: IconPageIndicatorBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.icon_page_indicator, this, false)
        addView(view)
        binding = IconPageIndicatorBinding.bind(view)
    }

    var textColor: Int = 0
        set(value) {
            field=value
            // Zero counts as unset and leaves the title's current color, so a fully transparent
            // color (0) cannot be applied this way.
            if(value!=0){
                binding.title.setTextColor(value)
            }
        }

    var icon: Drawable? = null
        set(value) {
            field=value
            binding.icon.let {
                // Goes through Coil's image loader rather than setting the drawable directly on
                // the view.
                it.load(value)
            }
        }

    var iconBackground: Drawable? = null
        set(value) {
            field=value
            binding.icon.background=value
        }

    var text: String? = null
        set(value) {
            field=value
            binding.title.text=value
        }
}
