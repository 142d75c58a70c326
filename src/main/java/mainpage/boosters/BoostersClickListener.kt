/*
 * Handles clicks from a BoostersBottomSheet, where action picks the path. Action 0 clears every
 * boost on the held offer. Any other action selects only the boost matching the first selected
 * sheet item, or shows a failure dialog and stops if there is none. Both paths then route on the
 * held list: a null, empty or single-item list invokes the callback with 4, and two or more items
 * open the payment methods sheet.
 */
package mainpage.boosters

import android.os.Bundle
import android.view.View
import androidx.fragment.app.z0_2
import app.bridge.AddValidityInteraction
import app.permission.UiUtils
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.main.initializationresponse.BoostItem
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.dialogs.FailedDialog
import com.gardelia.korek.mainPage.bottomsheet.boosters.BoostersBottomSheet
import dagger.hilt.android.internal.managers.ViewComponentManager

@Suppress("UNCHECKED_CAST")
class BoostersClickListener(
  private val sheet: BoostersBottomSheet,
  private val action: Int,
) : View.OnClickListener {

  /**
   * view is unused; every value comes from sheet.offerHolder, whose fields are cast to concrete
   * types, so a mismatched holder throws ClassCastException.
   */
  override fun onClick(view: View?) {
    when (action) {
      0 -> {
        // Clears every boost selection before completing.
        val holder = sheet.offerHolder
        if (holder != null) {
          val offer = holder.offer as OfferModel
          val boosts = offer.boosts
          if (boosts != null) {
            for (boost in boosts) {
              boost.isSelected = false
            }
          }

          val onComplete = holder.callback as Function1<Int, Unit>
          val boostList = holder.list as List<BoostItem>?
          val finalBoostList = boostList?.takeIf { it.isNotEmpty() }

          // For example, two boosts open the payment sheet with the whole list, while one boost or
          // none calls onComplete(4) directly.
          if (finalBoostList == null) {
            onComplete.invoke(4)
          } else if (finalBoostList.size == 1) {
            onComplete.invoke(4)
          } else {
            val fragment = holder.fragment as z0_2
            val activity = holder.context as ViewComponentManager.FragmentContextWrapper
            UiUtils.showPaymentMethodsSheet(activity, fragment, boostList, offer, onComplete)
          }

          (holder.sheet as BoostersBottomSheet).dismiss()
        }
        // Runs even when offerHolder is null, so this sheet always closes on action 0.
        sheet.dismiss()
      }
      else -> {
        val selected = sheet.items?.firstOrNull { it.isSelected }
        val boostId = selected?.id

        // Null when sheet.items is null, when no item is selected, or when the selected id is
        // null; the sheet stays open behind the dialog.
        if (boostId == null) {
          val internetError = sheet.getString(R.string.internetErrorOccurred)
          val dialog = FailedDialog().apply {
            arguments = Bundle().apply {
              putString("ARG_BUNDLE_NAME", internetError)
              putInt("ARG_ICON", R.drawable.wifi_problem_vector_icon)
              putString("ARG_TITLE", "")
              putBoolean("ARG_Dismissable", true)
            }
            listener = AddValidityInteraction(22, this)
          }
          dialog.show(sheet.childFragmentManager, null as String?)
          return
        }

        val holder = sheet.offerHolder
        if (holder == null) {
          sheet.dismiss()
          return
        }

        val offer = holder.offer as OfferModel
        val boosts = offer.boosts
        if (boosts != null) {
          for (boost in boosts) {
            boost.isSelected = false
          }

          // Only the first boost with that id is marked, after all boosts were cleared, so at most
          // one boost on the offer ends up selected.
          val selectedBoost = boosts.find { it.id == boostId }
          if (selectedBoost != null) {
            selectedBoost.isSelected = true
          }
        }

        val onComplete = holder.callback as Function1<Int, Unit>
        val boostList = holder.list as List<BoostItem>?
        val finalBoostList = boostList?.takeIf { it.isNotEmpty() }

        if (finalBoostList == null) {
          onComplete.invoke(4)
        } else if (finalBoostList.size == 1) {
          onComplete.invoke(4)
        } else {
          val fragment = holder.fragment as z0_2
          val activity = holder.context as ViewComponentManager.FragmentContextWrapper
          UiUtils.showPaymentMethodsSheet(activity, fragment, boostList, offer, onComplete)
        }

        (holder.sheet as BoostersBottomSheet).dismiss()
        sheet.dismiss()
      }
    }
  }
}
