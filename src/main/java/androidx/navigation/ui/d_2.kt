package androidx.navigation.ui

import android.view.MenuItem
import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationBarView

/** The main screen's bottom-bar reselect listener: reselecting a tab pops the back stack to it. */
class d_2(@JvmField val a: NavController?) : NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        a?.popBackStack(item.itemId, false)
    }
}
