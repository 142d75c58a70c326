package com.gardelia.korek.balance

import android.os.SystemClock
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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

/** A finger pulls the page [key] (a pull-to-refresh layout) down from its top and lets go, so it loads again. */
internal fun PhoneHost.pullDown(key: String) {
    val page = checkNotNull(find(key) as? SwipeRefreshLayout) { "no $key:\n" + show(null) }
    val start = SystemClock.uptimeMillis()
    fun touch(action: Int, y: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, page.width / 2f, y, 0)
        .also { page.dispatchTouchEvent(it); it.recycle() }
    touch(MotionEvent.ACTION_DOWN, 10f)
    for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + step * 60)
    touch(MotionEvent.ACTION_UP, 610f)
    check(page.isRefreshing) { "the pull was not taken" }
    // The host draws no frames, so the spinner's animation, whose end calls the page's listener, never ends.
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(page) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    settle(1500)
}
