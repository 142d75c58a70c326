/*
 * Empty view model for the logout confirmation sheet, relying solely on BaseViewModel.
 */
package com.gardelia.korek.mainPage.bottomsheet.confirmlogout

import com.gardelia.korek.base.BaseViewModel

class ConfirmLogoutBottomSheetViewModel : BaseViewModel() {
}
