/*
 * Builds a row of three controls, download, share and copy, from its layout binding and attaches a
 * DownloadShareClickListener to each one, built with this view and an index. Callers hand in the
 * item listener through setListener and a content string through setData. Both are kept on the
 * view itself, where the click listeners built with this view can reach them. The download
 * control's label comes from the firstTitle XML attribute.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.gardelia.korek.R
import com.gardelia.korek.databinding.DownloadShareViewBinding
import app.listeners3.DownloadShareClickListener
import app.listeners3.OnItemClickListener
import app.text.TypedArrayHelper
import app.announcements.StyleableAttrs
import app.locale.UiHelpers

class DownloadShareView(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs) {


    private val binding: DownloadShareViewBinding
    internal var listener: OnItemClickListener? = null
    var contentData: String? = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }


    init {
        binding = DownloadShareViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The TypedArray is recycled in finally, so it is released even if reading the title
        // throws. A null title ends up as an empty label through setFirstTitle.
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.downloadShareViewAttrs, 0, 0).apply {
            try {
                val title = TypedArrayHelper.getString(this, R.styleable.DownloadShareView_firstTitle)
                setFirstTitle(title)
            } finally {
                recycle()
            }
        }
        // Must run after inflation, since the listeners attach to views the binding created. The
        // index given to each listener marks which control it is: 0 download, 1 share, 2 copy.
        _init()
    }


    private fun _init() {
        UiHelpers.setClickListenerSafe(binding.download, DownloadShareClickListener(this, 0))
        UiHelpers.setClickListenerSafe(binding.share, DownloadShareClickListener(this, 1))
        UiHelpers.setClickListenerSafe(binding.copy, DownloadShareClickListener(this, 2))
    }

    private fun setFirstTitle(title: String?) {
        binding.download.text = title ?: ""
    }

    fun setData(data: String) {
        contentData = data
    }

    fun setListener(onItemClicked: OnItemClickListener) {
        listener = onItemClicked
    }

}
