package com.gardelia.korek.profile

import android.view.View
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.MainActivity
import host.PhoneHost

/**
 * The way to account management: the side menu, then the profile at its top (the toolbar has a
 * view under the same id, so the tap is on the one in the menu).
 */
internal fun PhoneHost.openAccount() {
    tap("menuBtn")
    (top as MainActivity).drawerBinding.mainLayout.findViewById<View>(R.id.profileInfo)!!.performClick()
    settle()
}
