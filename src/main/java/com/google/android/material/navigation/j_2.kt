/*
 * Handles bottom navigation menu selections. Reselecting the current item while a.f is set goes to
 * d_2 and is reported as handled. Any other selection counts as handled only if a.e exists and its
 * a(item) returns false.
 */
package com.google.android.material.navigation

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.navigation.ui.d_2
import com.google.android.material.bottomnavigation.BottomNavigationView

class j_2(bottomNavigationView: BottomNavigationView) : MenuBuilder.Callback {
    @JvmField
    val a: n_2 = bottomNavigationView

    override fun onMenuModeChange(menu: MenuBuilder) {}
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val listener: k_2? = a.f
        if (listener != null && item.itemId == a.selectedItemId) {
            // Reselecting the current item pops the back stack to its destination
            (listener as d_2).a?.t(item.itemId, false)
            return true
        }
        val selectedListener: l? = a.e
        return selectedListener != null && !selectedListener.a(item)
    }
}
