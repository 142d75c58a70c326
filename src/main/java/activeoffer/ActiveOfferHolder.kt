/*
 * Binds one active-offer row by taking the first OfferModel from the bound OfferListItem and
 * filling the shared offer component with a title, a sized image and a vertical grid of
 * consumption cards. Non-VAS offers also get a validity card. Row, deactivate and rating clicks go
 * to the injected action factory, whose methods return functions that the holder invokes at once.
 * Rating visibility is worked out at bind time from the user type stored in preferences together
 * with the offer's showRating flag.
 */
package activeoffer

import android.content.res.Resources
import android.widget.GridLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.core.ui.BaseViewHolder
import app.linkedaccounts.UserType
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.OfferItem
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.components.ConsumptionView
import com.gardelia.korek.databinding.ActiveOfferViewBinding
import dates.DateUtils
import app.text.DrawableUtils
import app.image.ImageHelper as ImageLoader
import itemicons.ItemTypeIcons
import app.offers.OfferListItem
import app.handlers2.ConfirmationHandler
import app.locale.UiHelpers as ViewUtils
import offers.OfferActions as ClickListenerFactory
import android.graphics.drawable.Drawable

/**
 * The offerType given at construction applies to every row this holder binds and decides whether
 * the validity card is added.
 */
class ActiveOfferHolder(
    binding: ActiveOfferViewBinding,
    val interaction: ClickListenerFactory,
    private val offerType: OfferType
) : BaseViewHolder(binding) {

    /**
     * A null item, a null offers list or a null first offer leaves the views untouched, so a
     * recycled row keeps whatever its previous bind set.
     */
    override fun onBind() {
        val data = item as OfferListItem?
        data?.let {
            val offer = data?.offers?.let {
                it.get(0) as OfferModel?
            }
            offer?.let {
                with(binding as ActiveOfferViewBinding) {
                    val component = activeOfferComponent
                    // This makes the rating view visible first; its final visibility is set
                    // further down from the user type and showRating.
                    ViewUtils.setVisible(component.binding.rating, true)
                    val showRating = offer.showRating == true
                    // onDeactivateClicked returns a function, and the trailing call runs it.
                    val onDeactivateClick = {
                        interaction.onDeactivateClicked(offer)()
                    }
                    // The rating view hands over the offer's current rating; the page opens its rating dialog.
                    val onRatingClick = { _: Float? ->
                        interaction.onRatingUpdate(offer)()
                    }
                    val isOffer = offerType == OfferType.VAS

                    val componentViews = component.binding
                    val titleView = componentViews.title
                    // Each space-separated word gets its first letter upper-cased and the rest
                    // left as they are, so "super bundle" becomes "Super Bundle".
                    titleView.text = offer.name?.split(' ')?.joinToString(" ") { word ->
                        word.replaceFirstChar { it.uppercase() }
                    }
                    titleView.setTextColor(ContextCompat.getColor(titleView.context, 2131100507))
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel size is
                    // applied without being scaled again.
                    titleView.setTextSize(0, titleView.resources.getDimensionPixelSize(2131166044).toFloat())
                    ViewUtils.hide(componentViews.price)

                    // Image width is 30% of the shorter screen side
                    val image = componentViews.image
                    val layoutParams = image.layoutParams
                    val heightPixels = Resources.getSystem().displayMetrics.heightPixels
                    val widthPixels = Resources.getSystem().displayMetrics.widthPixels
                    // On a 1080x2340 screen the width becomes (1080 * 0.3).toInt() = 324 px, and
                    // toInt drops any fraction.
                    layoutParams.width = ((if (heightPixels > widthPixels) widthPixels else heightPixels) * 0.3).toInt()
                    // Assigning the params back is what makes the view lay itself out with the new
                    // width.
                    image.layoutParams = layoutParams
                    val imageUrl = offer.imageUrl
                    ViewUtils.dpToPx(5)
                    ImageLoader.load(image, imageUrl, 2131231040)

                    val grid = componentViews.itemsGrid
                    // A single vertical column stacks each card as its own row, and clearing the
                    // grid first stops a rebound holder from adding cards after the old ones.
                    grid.columnCount = 1
                    grid.orientation = GridLayout.VERTICAL
                    grid.removeAllViews()
                    // For each item, a missing name or value shows as an empty string and a
                    // missing percentage as 0.0.
                    offer.items?.forEach { offerItem ->
                        val view = ConsumptionView(component.context, null)
                        view.layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        view.setColors(2131100507)
                        // When idType is null or iconFor returns null, setIcon is skipped.
                        val icon = offerItem.idType?.let { ItemTypeIcons.iconFor(it.toInt()) }
                        if (icon != null) {
                            view.setIcon(DrawableUtils.getDrawable(view.resources, icon.toInt()))
                        }
                        view.setTitle(offerItem.itemName ?: "")
                        ViewUtils.hide(view.binding.addBtn)
                        view.setConsumption(offerItem.itemValue ?: "")
                        view.setPercentage(offerItem.percentage?.toDouble() ?: 0.0)
                        val progress = view.binding.progress
                        ViewUtils.show(progress)
                        progress.setDrawable(2131231219)
                        grid.addView(view)
                    }

                    // Non-VAS offers also show their validity row
                    if (!isOffer) {
                        // A null isRenewable takes the same label as false.
                        val labelRes = if (offer.isRenewable == true) 2132018095 else 2132017587
                        val validity = offer.getValidity()
                        val view = ConsumptionView(component.context, null)
                        view.layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        view.setColors(2131100507)
                        val label = view.context.getString(labelRes)
                        // The validity is wrapped in an OfferItem so it uses the same name and
                        // value fields as the item rows, and a null validity leaves the subtitle
                        // empty.
                        val validityItem = OfferItem(
                            itemName = label,
                            itemValue = validity?.let { DateUtils.format(it) }
                        )
                        // This uses the fixed type code 4 rather than an item's idType.
                        val icon = ItemTypeIcons.iconFor(4)
                        if (icon != null) {
                            view.setIcon(DrawableUtils.getDrawable(view.resources, icon.toInt()))
                        }
                        view.setTitle(validityItem.itemName ?: "")
                        ViewUtils.hide(view.binding.addBtn)
                        // The date goes into the subtitle rather than the consumption text, and
                        // this card shows no progress bar.
                        view.setSubTitle(validityItem.itemValue ?: "")
                        ViewUtils.hide(view.binding.progress)
                        ViewUtils.hide(view.binding.progress)
                        grid.addView(view)
                    }

                    val deactivateBtn = componentViews.deactivateBtn
                    // A null or empty deactivation description hides the button, but the click
                    // listener is attached either way.
                    ViewUtils.setVisible(deactivateBtn, !offer.deactivationDescription.isNullOrEmpty())
                    deactivateBtn.setOnClickListener {
                        onDeactivateClick()
                    }

                    val ratingView = componentViews.rating
                    // The stored code is matched against each UserType code. A missing preference
                    // reads as 3, and a code with no match falls back to UserType.UNKOWN.
                    val user = PrefsMigration.setupPrefsRef.getInt(
                        "com.gardelia.korek.pref_user_type_key", 3)
                        .let { code ->
                            UserType.values().firstOrNull { it.code == code }
                                ?: UserType.UNKOWN
                        }
                    // Guests never see the rating view. Other users see it only when showRating is
                    // exactly true, so a null flag hides it.
                    ViewUtils.setVisible(ratingView, user != UserType.GUEST && showRating)
                    val rating = offer.rating
                    val ratingViews = ratingView.binding
                    // With a rating, its value shows in the container; with none, the label is
                    // empty and the rate-offer prompt shows instead.
                    ratingViews.labelText.text = (rating?.value ?: "").toString()
                    ViewUtils.setVisible(ratingViews.container, rating != null)
                    ViewUtils.setVisible(ratingViews.rateOffer, rating == null)
                    ratingView.onItemClicked = ConfirmationHandler(onRatingClick, offer)

                    // Tapping anywhere on the row invokes the function returned by
                    // interaction.onClick for this offer.
                    ViewUtils.setOnClick(itemView) {
                        interaction.onClick(offer)()
                    }
                }
            }
        }
    }

}

// The consumption card's properties in the setter form the rows above call.
private fun ConsumptionView.setIcon(drawable: Drawable?) { icon = drawable }
private fun ConsumptionView.setTitle(text: String) { title = text }
/**
 * Only the validity card uses the subtitle setter.
 */
private fun ConsumptionView.setSubTitle(text: String) { subTitle = text }
private fun ConsumptionView.setConsumption(text: String) { consumption = text }
private fun ConsumptionView.setPercentage(value: Double) { percentage = value }
