/*
 * A selectable row inflated from booster_item whose label and checked button are driven by the
 * caller. title sets the label, and applySelectedState switches the text color and the check state
 * together. A listener is only stored here, through either setListener or onItemClicked.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners3.BoosterItemListener
import com.gardelia.korek.R
import com.gardelia.korek.databinding.BoosterItemBinding

class BoosterItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding: BoosterItemBinding

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    var title: String? = ""
        set(value) {
            field = value
            // A null title shows as an empty label.
            binding.title.text = (value ?: "").toString()
        }

    var onItemClicked: BoosterItemListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.booster_item, this, false)
        addView(view)
        binding = BoosterItemBinding.bind(view)
    }

    /**
     * Selected rows use border_color_primary and unselected ones use app_color, so the color and
     * the check state always change in step.
     */
    fun applySelectedState(isSelected: Boolean) {
        if (isSelected) {
            binding.title.setTextColor(resources.getColor(R.color.border_color_primary, null))
            binding.button.isChecked = true
        } else {
            binding.title.setTextColor(resources.getColor(R.color.app_color, null))
            binding.button.isChecked = false
        }
    }

    fun setListener(interaction: BoosterItemListener) {
        this.onItemClicked = interaction
    }
}
