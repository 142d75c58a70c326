package com.gardelia.korek.balance

import com.gardelia.korek.mainPage.MainActivity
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

/** The bill history: home's bills "view all" (onViewAllClicked) opens it. */
internal fun PhoneHost.openBillHistory() {
    (top as MainActivity).viewModel.navigateTo(com.gardelia.korek.R.id.billHistoryFragment)
    checkNotNull(await("18,000 IQD")) { "no bill history:\n" + show(null) }
}
