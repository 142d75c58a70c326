/*
 * Reacts to a spinner pick in one of two ways, chosen by mode. In mode 0 the spinner must be a
 * PackageSpinner: the listener follows its interaction to a DashboardItemHolder and takes the
 * PackageOfferState that holder carries. It then pushes the offer at the picked position into the
 * OfferDetailsFragment behind the holder. Any other mode expects a MySpinner, records the position
 * in its state and reports the pick to its listener. A mode that does not match the spinner's
 * class throws ClassCastException on the first selection.
 */
package app.offers3

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import app.holders.DashboardItemHolder
import app.offerdetails.loading.PackageInteraction
import app.offerdetails.loading.PackageOfferState
import com.gardelia.korek.components.package_spinner.PackageSpinner
import com.gardelia.korek.components.spinner.MySpinner
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsFragment

class OfferSpinnerListener(
    val spinner: AppCompatSpinner,
    val mode: Int
) : AdapterView.OnItemSelectedListener {
    private fun onPackageDeselected(parent: AdapterView<*>?) {
    }

    private fun onMySpinnerDeselected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (this.mode) {
            // mode 0: package spinner on the offer details screen
            0 -> {
                val spinner = this.spinner as PackageSpinner
                val interaction = spinner.spinnerInteraction
                if (interaction != null) {
                    val holder = (interaction as org.greenrobot.greendao.d_2).b as DashboardItemHolder
                    val state = holder.item as PackageOfferState?
                    if (state != null) {
                        // The spinner position is used directly as an index into offers, so the
                        // rows must be in the same order as that list. A null list or a null state
                        // skips the update.
                        state.offers?.get(position)?.let {
                            val fragment = holder.interaction as PackageInteraction as OfferDetailsFragment

                            // The model is set before the image is bound and before the arguments
                            // are replaced with an empty Bundle, and only then does setStateBundle
                            // run.
                            fragment.offerModel = it
                            fragment.binding.offerImage.bindOfferDetails(it.name, it.price)
                            fragment.arguments = Bundle()
                            fragment.setStateBundle()
                        }
                    }
                }
            }
            else -> {
                val spinner = this.spinner as MySpinner
                // The position is stored before the listener is called, so the listener already
                // sees the new selection in the spinner state.
                spinner.state.setSelectedPosition(position)
                val listener = spinner.listener
                if (listener != null) {
                    // Traced: position 3 calls only onOptionSelected. Position 0 with id -1 calls
                    // only onSelectionCleared. Position 0 with an id of 0 or more calls
                    // onOptionSelected here and then onSelectionCleared below.
                    if (position == 0 && -1 < id) {
                        listener.onOptionSelected()
                    }
                    if (position > 0) {
                        listener.onOptionSelected()
                    } else {
                        listener.onSelectionCleared()
                    }
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
