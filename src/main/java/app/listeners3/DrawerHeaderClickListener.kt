/*
 * Handles taps on the drawer header. It follows header.listener to its owning LeftMenuView, then
 * that view's click listener to the MainActivity, and acts on action: 0 navigates to
 * manageAccountFragment only for subscribers, 1 only toggles the drawer, and any other value
 * toggles it and navigates. Nothing happens when either listener is null, and any object of
 * another type along that chain makes a cast fail.
 */
package app.listeners3

import android.view.View
import com.gardelia.korek.R
import com.gardelia.korek.components.DrawerHeaderView
import com.gardelia.korek.components.LeftMenuView
import com.gardelia.korek.mainPage.MainActivity
import com.google.android.gms.internal.measurement.c0_2
import app.linkedaccounts.UserType
import app.leftmenu.LeftMenuHeaderCallback
import app.prefs.PrefsMigration

class DrawerHeaderClickListener(val header: DrawerHeaderView, val action: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (action) {
            0 -> header.listener?.let {
                val leftMenuView = (it as LeftMenuHeaderCallback).owner as LeftMenuView
                leftMenuView.leftMenuClickListener?.let { leftMenuClickListener ->
                    (leftMenuClickListener as c0_2).apply {
                        // The stored user type defaults to 3 when nothing is saved, and a code
                        // that no UserType carries falls back to UNKOWN.
                        val userType = PrefsMigration.setupPrefsRef.getInt(
                            "com.gardelia.korek.pref_user_type_key", 3
                        )
                        // Only SUBSCRIBER gets the toggle and navigation; every other type, UNKOWN
                        // included, leaves the tap without effect.
                        when (UserType.values().firstOrNull { it.code == userType } ?: UserType.UNKOWN) {
                            UserType.SUBSCRIBER -> {
                                (c as MainActivity).apply {
                                    toggleDrawer()
                                    navController.navigate(R.id.manageAccountFragment, null, null)
                                }
                            }
                            else -> Unit
                        }
                    }
                }
            }
            1 -> header.listener?.let { headListener ->
                ((headListener as LeftMenuHeaderCallback).owner as LeftMenuView).leftMenuClickListener?.let {
                    ((it as c0_2).c as MainActivity).toggleDrawer()
                }
            }
            else -> header.listener?.let { headerListener ->
                ((headerListener as LeftMenuHeaderCallback).owner as LeftMenuView).leftMenuClickListener?.let {
                    ((it as c0_2).c as MainActivity).apply {
                        // Unlike action 0, this branch navigates with no user type check.
                        toggleDrawer()
                        navController.navigate(R.id.manageAccountFragment, null, null)
                    }
                }
            }
        }
    }
}
