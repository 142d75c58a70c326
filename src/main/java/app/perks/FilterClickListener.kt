package app.perks

import android.view.View
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.LoadPerkDataRsp
import com.gardelia.korek.mainPage.bottomsheet.filters.PerksFiltersBottomSheet
import com.gardelia.korek.mainPage.otherFragments.perks.DiscountsFragment

/***
 * Click Handler [android.view.View.OnClickListener] use to select filters perks.
 * @param sheet [PerksFiltersBottomSheet], Bottom Sheet show filters categories and cities.
 * @param type [Int], type of button either to reset filter or apply filters.
 */
class FilterClickListener(val sheet: PerksFiltersBottomSheet, val type : Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Type 0 applies the sheet's selection; any other value resets all filters.
        when (type) {
            0 -> {
                val city = sheet.selectedCities.mapNotNull { it.id }
                val category = sheet.selectedCategories.mapNotNull { it.id }
                val discountsFragment =
                    sheet.interaction.fragment as DiscountsFragment
                // Flags on the current response are set to match the selection that is passed to
                // perkList, keeping displayed and requested filters in step.
                val apiDataModel =
                    discountsFragment.getPerksViewModel().perkDataLiveData.value as ApiDataModel<*, LoadPerkDataRsp>?
                apiDataModel?.response?.city?.forEach { it.isSelected = city.contains(it.id) }
                apiDataModel?.response?.category?.forEach { it.isSelected = category.contains(it.id) }
                discountsFragment.getPerksViewModel().perkList(
                    category.toList(),
                    city.toList()
                )
                // Only the apply path dismisses the sheet; reset leaves it open.
                sheet.dismiss()
            }
            else -> {
                // The cast throws if the hosting fragment is not a DiscountsFragment.
                sheet.interaction.fragment.let {
                    val discountsFragment = it as DiscountsFragment
                    discountsFragment.getPerksViewModel().perkDataLiveData.value?.response?.city?.forEach {
                     it.isSelected = false
                  }
                    discountsFragment.getPerksViewModel().perkDataLiveData.value?.response?.category?.forEach {
                     it.isSelected = false
                    }
                    // Setting the same value makes LiveData notify observers again, so the cleared
                    // flags are redrawn; setValue must run on the main thread.
                    discountsFragment.getPerksViewModel().perkDataLiveData.value = discountsFragment.getPerksViewModel().perkDataLiveData.value
                    discountsFragment.getPerksViewModel().perkList(
                        emptyList(),
                        emptyList()
                    )
                  }
            }
        }
    }
}
