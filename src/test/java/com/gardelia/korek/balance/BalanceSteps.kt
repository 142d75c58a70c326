package com.gardelia.korek.balance

import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.balance.add.RechargeScratchCardBottomSheet
import host.PhoneHost

/** A link in the app (a home shortcut's, a banner's or a notification's) to one of its pages, as the deep-link handler takes it. */
internal fun PhoneHost.openInApp(query: String) {
    (top as MainActivity).viewModel.openLink("gardelia://open?$query")
    settle(1000)
}

/** The add-balance page: tab 1, section 9. */
internal fun PhoneHost.openAddBalance() {
    openInApp("idTab=1&idSection=9")
    checkNotNull(await("lnScratch")) { "no add-balance page:\n" + show(null) }
}

/** The bill history: home's bill card (its last section) lists the bills, and its "View all" row opens it. */
internal fun PhoneHost.openBillHistory() {
    scroll("allOffersRv", 7)
    tap("payBill")
    tap(app.getString(com.gardelia.korek.R.string.view_all))
    checkNotNull(await("appListRv")) { "no bill history:\n" + show(null) } // the bill history's list
}

/** A new subscriber (07501000001) signs up from the start and opens the add-balance page's scratch-card sheet. */
internal fun PhoneHost.signUpAndOpenScratchCard(): RechargeScratchCardBottomSheet {
    launch()
    signUp("07501000001")
    openAddBalance()
    return openScratchCard()
}

/** The add-balance page's scratch-card sheet, opened by its button. */
internal fun PhoneHost.openScratchCard(): RechargeScratchCardBottomSheet {
    tap("lnScratch")
    return fragments().filterIsInstance<RechargeScratchCardBottomSheet>().single()
}
