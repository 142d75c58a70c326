package org.greenrobot.greendao

import app.listeners3.OnDrawerSubMenuClickListener
import app.offers3.SpinnerInteraction
import com.gardelia.korek.components.LeftMenuView

/**
 * The side menu's entry listener: the tapped entry goes on to the listener of [b], its LeftMenuView.
 * As a package spinner's interaction, [b] is the DashboardItemHolder that OfferSpinnerListener reads.
 */
class d_2(@JvmField val b: Any?) : OnDrawerSubMenuClickListener, SpinnerInteraction {
    override fun onSubMenuClick(item: Any?) {
        (b as LeftMenuView).leftMenuClickListener?.onDrawerSubMenuClicked(item)
    }
}
