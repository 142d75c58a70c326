/*
 * Card view for one offer. It inflates its layout, sizes the card to 85% of the shorter screen
 * side, and fills title, price, image, rating and the renewal switch from an OfferModel.
 * bindActiveOffer runs bindAvailableOffer first and then adds what only held offers show, so the
 * shared fields are set in one place.
 */
package com.gardelia.korek.components

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.databinding.ActiveOfferComponentBinding
import app.image.loadImage
import app.locale.setVisible as setVisibleOrGone

class ActiveOffreComponent(c: Context, attrs: AttributeSet) : ConstraintLayout(c, attrs) {

    val binding = ActiveOfferComponentBinding.inflate(LayoutInflater.from(c), this, false)
    /**
     * Refers to the same switch as binding.switchRenew and is assigned in init.
     */
    var switchRenew: SwitchCompat

    init {
        addView(binding.root)
        with(binding.container) {
            val lp = layoutParams
            // Applied to the smaller of the two screen sides; for example, 1080×2340 gives 1080 ×
            // 0.85 = 918 px.
            val widthMax = 0.85
            lp.width =
                minOf(
                    Resources.getSystem().displayMetrics.heightPixels,
                    Resources.getSystem().displayMetrics.widthPixels
                ).times(widthMax).toInt()
            lp.height = 0
            layoutParams = lp
        }
        switchRenew = binding.switchRenew

    }

    /**
     * Null values become empty text, and the price view is hidden when the price is null or empty.
     */
    fun bindOfferDetails(title: String?, price: String?) {
        with(binding) {
            this.title.text = title ?: ""
            this.price.text = price ?: ""
            this.price.setVisibleOrGone(this.price.text.isNotEmpty())
        }
    }

    /**
     * Shows an offer the subscriber holds: name, price and image, the renewal switch (when it can
     * renew, checked while renewable) and the deactivate button.
     */
    fun bindActiveOffer(
        item: OfferModel,
        canRenew: Boolean,
        isRatingVisible: Boolean,
        isAddRatingAsAccOfferItem: Boolean,
        onDeactivateClick: () -> Unit,
        onRenewClick: (Boolean) -> Unit
    ) {
        // Passes an empty rating callback, so tapping the rating on a held offer does nothing.
        bindAvailableOffer(item, isRatingVisible, isAddRatingAsAccOfferItem, onRenewClick) {}
        binding.switchRenew.setVisibleOrGone(canRenew)
        binding.deactivateBtn.setVisibleOrGone(true)
        binding.deactivateBtn.setOnClickListener { onDeactivateClick() }
    }

    /** Shows an offer on sale: name, price and image; the rating only when [isRatingVisible]. */
    fun bindAvailableOffer(
        item: OfferModel,
        isRatingVisible: Boolean,
        isAddRatingAsAccOfferItem: Boolean,
        onRenewClick: (Boolean) -> Unit,
        onRatingCLick: () -> Unit
    ) {
        bindOfferDetails(item.name, item.price)
        binding.image.loadImage(item.imageUrl, R.drawable.placeholder)
        binding.deactivateBtn.setVisibleOrGone(false)
        // The listener is removed before isChecked is set so the programmatic change does not call
        // onRenewClick. A null isRenewable counts as unchecked.
        binding.switchRenew.setOnCheckedChangeListener(null)
        binding.switchRenew.isChecked = item.isRenewable == true
        binding.switchRenew.setOnCheckedChangeListener { _, checked -> onRenewClick(checked) }
        binding.rating.setVisibleOrGone(isRatingVisible)
        // The click listener is set even when the rating is hidden.
        binding.rating.setOnClickListener { onRatingCLick() }
    }

}
