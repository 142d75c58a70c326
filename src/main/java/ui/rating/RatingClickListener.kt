/*
 * On click, takes the ConfirmationHandler stored in the rating view's onItemClicked and reads the
 * rating of the OfferModel held as its secondary. It passes that rating's value, or null when
 * there is no rating, to the handler's target as a (Float?) -> Unit. Mode 0 and every other mode
 * run the same steps. A null handler does nothing, and a secondary or target of another type makes
 * the casts throw.
 */
package ui.rating

import android.view.View
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.components.rating.RateEditRatingView
import app.handlers2.ConfirmationHandler

class RatingClickListener(
    private val ratingView: RateEditRatingView, private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            CutOfferRating -> {
                val handler = ratingView.onItemClicked as ConfirmationHandler?
                if (handler != null) {
                    val rating = (handler.secondary as OfferModel).rating
                    (handler.target as (Float?) -> Unit).invoke(rating?.value)
                }
            }
            else -> {
                val handler = ratingView.onItemClicked as ConfirmationHandler?
                if (handler != null) {
                    val rating = (handler.secondary as OfferModel).rating
                    (handler.target as (Float?) -> Unit).invoke(rating?.value)
                }
            }
        }
    }


    companion object {
        private const val CutOfferRating = 0
    }
}
