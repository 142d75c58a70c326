/*
 * Drawer listener that, on each slide step, stores the moving drawer view on the
 * AdvanceDrawerLayout and then asks it to refresh that view; open, close and state-change events
 * do nothing.
 */
package app.listeners3

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.gardelia.korek.components.AdvanceDrawerLayout

class DrawerListener(val drawer: AdvanceDrawerLayout):DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        val layout = drawer
        layout.drawerView = drawerView
        layout.refreshDrawer(drawerView)
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }
}
