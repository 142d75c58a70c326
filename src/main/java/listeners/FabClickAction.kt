package listeners

import android.view.View
import androidx.navigation.NavController
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.MainActivity

/**
 * The main screen's centre button: it selects the home tab of the bottom bar, unless that tab is
 * already the current destination. [kind] is the bottom-bar slot the button stands in.
 */
class FabClickAction(
    private val controller: NavController,
    private val kind: Int,
    private val activity: MainActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (controller.currentDestination?.id != R.id.home_tab)
            activity.getBottomNavigation().selectedItemId = R.id.home_tab
    }
}
