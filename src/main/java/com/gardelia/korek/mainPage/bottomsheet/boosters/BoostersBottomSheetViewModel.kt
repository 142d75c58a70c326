/*
 * Empty view model for the boosters sheet; it adds nothing to BaseViewModel.
 */
package com.gardelia.korek.mainPage.bottomsheet.boosters

import com.gardelia.korek.base.BaseViewModel

class BoostersBottomSheetViewModel : BaseViewModel() {
}
