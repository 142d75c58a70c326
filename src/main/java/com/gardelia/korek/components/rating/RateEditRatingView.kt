/*
 * A compound view with rate and edit buttons and a rating display. At construction, clicks on
 * rateOffer and editBtn go to RatingClickListener with indexes 0 and 1. showRating writes the
 * rating text, tints the icon, shows the container and hides both buttons.
 */
package com.gardelia.korek.components.rating

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.gardelia.korek.R
import com.gardelia.korek.databinding.RateEditRatingViewBinding
import app.locale.UiHelpers
import ui.rating.OnItemClickListener
import ui.rating.RatingClickListener

class RateEditRatingView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    val binding: RateEditRatingViewBinding = RateEditRatingViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.rate_edit_rating_view, this, false)
            .apply { addView(this) })

    /**
     * Nullable and left null until it is set from outside this class.
     */
    var onItemClicked: OnItemClickListener? = null

    init {
        binding.apply {
            UiHelpers.setClickListener(rateOffer, RatingClickListener(this@RateEditRatingView, 0))
            UiHelpers.setClickListener(editBtn, RatingClickListener(this@RateEditRatingView, 1))
        }
    }

    fun showRating(rating: String?, isBlueSection: Boolean?) {

        binding.apply {
            labelText.text = rating

            // A null isBlueSection is treated as false and gives the mainRed tint.
            if (isBlueSection == true) {
                // The icon's current drawable is tinted in place with SRC_IN, so the chosen colour
                // replaces the drawable's own colours wherever it is opaque. The drawable is then
                // set back on the view.
                val drawable = icon.drawable
                drawable.setColorFilter(
                    PorterDuffColorFilter(ContextCompat.getColor(context, R.color.grey_dark), PorterDuff.Mode.SRC_IN)
                )
                icon.setImageDrawable(drawable)
            } else {
                val drawable = icon.drawable
                drawable.setColorFilter(
                    PorterDuffColorFilter(ContextCompat.getColor(context, R.color.mainRed), PorterDuff.Mode.SRC_IN)
                )
                icon.setImageDrawable(drawable)
            }


            // Switches from the button state to the rating display, and nothing in this class
            // switches it back.
            UiHelpers.show(container)
            UiHelpers.hide(editBtn)
            UiHelpers.hide(rateOffer)
        }


    }


    companion object {
        const val DEFAULT_STATE = 0
    }

}
