package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.gardelia.korek.databinding.PhotoDoubleAttachmentViewBinding

/**
 * Two picture slots side by side, with a title and a text.
 */
class PhotoDoubleAttachmentView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    val binding: PhotoDoubleAttachmentViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(2131558738, this, false)
        addView(view)
        binding = PhotoDoubleAttachmentViewBinding.bind(view)
    }
}
