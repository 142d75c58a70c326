package app.listeners3

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The page that hosts a list's sections: its fragment, fragment manager and context for the
 * dialogs and launchers the sections open, its title and toolbar, the requests it serves, and the
 * dashboard tiles' taps.
 */
interface ListenerCallbacks : DashboardInteraction {
    fun getHostFragment(): Fragment
    fun getHostFragmentManager(): FragmentManager
    fun getHostContext(): Context
    fun getPageTitle(): String
    fun hasBackButton(): Boolean
    fun onShortcutsLoaded()
    fun requestLocationPermission()
}
