package listeners

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.gardelia.korek.components.AdvanceDrawerLayout

/**
 * Keeps [layout] told which drawer is moving, and refreshes its content while the drawer slides.
 */
class AdvanceDrawerListener(private val layout: AdvanceDrawerLayout) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        layout.drawerView = drawerView
        layout.refreshDrawer(drawerView)
    }
}
