package androidx.navigation.ui

import android.view.MenuItem
import androidx.navigation.NavController
import com.gardelia.korek.mainPage.MainActivity
import com.google.android.material.navigation.NavigationBarView

/** The main screen's bottom-bar listener: a selected tab navigates to its destination. */
class e(activity: MainActivity, private val controller: NavController) :
    NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, controller)
}
