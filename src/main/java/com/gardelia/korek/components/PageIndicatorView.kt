/*
 * Shows a fixed three-step page indicator that is configured from XML. init inflates
 * page_indicator_view, reads the PageIndicatorView styleable and passes each step's icon, icon
 * background and title to its child through private setters. It then sets the title colour and the
 * two divider colours. Those three colour properties stay public for later changes, and each
 * setter stores its value but forwards only non-zero values, so 0 means "leave as is".
 */
package com.gardelia.korek.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.gardelia.korek.R
import com.gardelia.korek.databinding.PageIndicatorViewBinding

import app.text.TypedArrayHelper

class PageIndicatorView(context: Context, attrs:AttributeSet?):RelativeLayout(context,attrs)
{
    private val binding:PageIndicatorViewBinding
    /**
     * Setting this back to 0 stores 0 but leaves the three children's colours unchanged. A fully
     * transparent colour, which is 0, can therefore never be pushed to them through this property.
     */
    var textColor = 0
        set(value) {
            field = value
            if (value != 0) {
                binding.indicatorOne.textColor = value
                binding.indicatorTwo.textColor = value
                binding.indicatorThree.textColor = value
            }
        }
    /**
     * Follows the same non-zero rule as textColor, here for the left divider only.
     */
    var dashLeftBackground = 0
        set(value) {
            field = value
            if (value != 0) binding.leftDivider.setBackgroundColor(value)
        }
    var dashRightBackground = 0
        set(value) {
            field = value
            if (value != 0) binding.rightDivider.setBackgroundColor(value)
        }

    private fun setFirstIcon(value: Drawable?) { binding.indicatorOne.icon = value }

    private fun setFirstPageIconBackground(value: Drawable?) { binding.indicatorOne.iconBackground = value }

    /**
     * A missing title attribute gives null, which becomes empty text rather than being passed on.
     */
    private fun setFirstTitle(value: String?) { binding.indicatorOne.text = value?: "" }

    private fun setSecondPageIcon(value: Drawable?) { binding.indicatorTwo.icon = value }

    private fun setSecondPageIconBackground(value: Drawable?) { binding.indicatorTwo.iconBackground = value }

    private fun setSecondTitle(value: String?) { binding.indicatorTwo.text = value?: "" }

    private fun setThirdPageIcon(value: Drawable?) { binding.indicatorThree.icon = value }

    private fun setThirdPageIconBackground(value: Drawable?) { binding.indicatorThree.iconBackground = value }

    private fun setThirdTitle(value: String?) { binding.indicatorThree.text = value?: "" }

    init {
        val view = LayoutInflater.from(context).inflate(
                R.layout.page_indicator_view, this, false)
        addView(view)
        binding = PageIndicatorViewBinding.bind(view)

        // With no default style attribute or resource, values come only from the XML attributes
        // and the theme.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView,
                0, 0)
        try {
            // getDrawable yields null for an absent attribute, and that null goes straight to the
            // child.
            setFirstIcon(a.getDrawable(R.styleable.PageIndicatorView_firstPageIcon))
            setSecondPageIcon(a.getDrawable(R.styleable.PageIndicatorView_secondPageIcon))
            setThirdPageIcon(a.getDrawable(R.styleable.PageIndicatorView_thirdPageIcon))

            setFirstPageIconBackground(a.getDrawable(R.styleable.PageIndicatorView_firstPageIconBackground))
            setSecondPageIconBackground(a.getDrawable(R.styleable.PageIndicatorView_secondPageIconBackground))
            setThirdPageIconBackground(a.getDrawable(R.styleable.PageIndicatorView_thirdPageIconBackground))

            setFirstTitle(TypedArrayHelper.getString(a, R.styleable.PageIndicatorView_firstPageTitle))
            setSecondTitle(TypedArrayHelper.getString(a, R.styleable.PageIndicatorView_secondPageTitle))
            setThirdTitle(TypedArrayHelper.getString(a, R.styleable.PageIndicatorView_thirdPageTitle))

            // The default of 0 for an absent colour makes each property's setter skip the child,
            // so the layout's own colours remain.
            textColor = a.getColor(R.styleable.PageIndicatorView_titleTextColor, 0)
            dashLeftBackground = a.getColor(R.styleable.PageIndicatorView_dashLeftBackground, 0)
            dashRightBackground = a.getColor(R.styleable.PageIndicatorView_dashRightBackground, 0)
        } finally {
            // recycle runs in finally, once, after every read, so the typed array is released even
            // if a read throws. Reading from it afterwards is not allowed.
            a.recycle()
        }

    }
}
