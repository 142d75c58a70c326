/*
 * A single picture slot inflated from its own layout, exposing its image, add button and border so
 * that a parent view can set the picture, the icon and the tint.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardelia.korek.databinding.ItemPictureAttachBinding
import com.google.android.material.imageview.ShapeableImageView

class ItemPictureAttach(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    val binding: ItemPictureAttachBinding
    /**
     * Lazy, but binding is assigned in init, so the first access after construction always finds
     * it set.
     */
    val image: ShapeableImageView by lazy { binding.image }
    val addBtn: AppCompatImageView by lazy { binding.addBtn }
    val border: ConstraintLayout by lazy { binding.border }

    init {
        val view = LayoutInflater.from(context).inflate(2131558630, this, false)
        addView(view)
        binding = ItemPictureAttachBinding.bind(view)
    }
}
