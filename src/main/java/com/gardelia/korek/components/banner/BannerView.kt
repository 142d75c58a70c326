/*
 * Wraps the horizontal ViewPager2 from banner_layout and gives it a BannerAdapter. A ListSection
 * page-change callback, built with this view, is registered on attach and removed on detach, so it
 * only gets page events while the view is in a window. The listener passed to setOnPageSelected is
 * kept in pageListener.
 */
package com.gardelia.korek.components.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.gardelia.korek.R
import com.gardelia.korek.databinding.BannerLayoutBinding
import ads.banner.BannerAdapter
import ads.banner.ClickListenerFactory
import ads.banner.ListSection

class BannerView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    internal var pageListener: ClickListenerFactory? = null

    /**
     * Created once and reused, so the instance that is unregistered is the same one that was
     * registered.
     */
    private val pageChangeCallback = ListSection(this)

    /**
     * Inflated without attaching and then added through addView, so bind receives the inflated
     * root rather than this view.
     */
    private val binding = BannerLayoutBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.banner_layout, this, false).also(::addView)
    )

    init {
        val bannerAdapter = BannerAdapter(BannerAdapter.diffCallback).also { adapter ->
            binding.pager.adapter = adapter
        }
        binding.pager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Page 1 is requested at construction, before any list has been submitted to the
            // adapter.
            currentItem = 1
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDetachedFromWindow() {
        // Unregistered before the superclass detach, the reverse of the order used on attach.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDetachedFromWindow()
    }

    fun setOnPageSelected(interaction: ClickListenerFactory) {
        pageListener = interaction
    }
}
