/*
 * ViewModel for the account screen; its behaviour comes only from BaseViewModel.
 */
package com.gardelia.korek.mainPage.fragments.accountPage

import com.gardelia.korek.base.BaseViewModel

class AccountViewModel : BaseViewModel() {
}
