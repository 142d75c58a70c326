/*
 * Hosts the registration navigation graph. On creation it copies the mode and sign-in number from
 * the launching intent into RegistrationViewModel, picks the start fragment from the LAUNCHER
 * extra, and sets the graph according to the saved registration flow step. The registration
 * password pref is read first and then blanked, together with the saved registration id and
 * number, so only flow step 3 passes the password on, as a graph argument. Back presses in modes 1
 * and 2 walk up the graph before leaving.
 */
package com.gardelia.korek.registration

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.bridge.TaggedDelegate
import app.locale.UiHelpers.applyLayoutDirection
import app.locale.setClickListenerSafe
import app.navigation.NavigationListener
import app.prefs.PrefsMigration
import app.support.AppUtils
import com.gardelia.korek.R
import com.gardelia.korek.databinding.ActivityRegistrationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegistrationActivity : Hilt_RegistrationActivity<RegistrationViewModel>() {
    private val binding: ActivityRegistrationBinding by TaggedDelegate(ActivityRegistrationBinding::class.java)
    internal val viewModel: RegistrationViewModel by viewModels()
    override fun getViewModel() = viewModel
    override fun getContentView(): View = binding.root
    /**
     * Assigned in onCreate, and onBackPressed reads it, so back handling must not run before
     * onCreate.
     */
    private lateinit var navHostFragment: NavHostFragment
    companion object {}

    override fun onBackPressed() {
        // In modes 1 and 2, navigateUp pops one level from any destination except the start one,
        // where the press goes to the dispatcher instead.
        if (intent?.getIntExtra("Tag_MODE", 0) == 1 || intent?.getIntExtra(
                "Tag_MODE", 0
            ) == 2
        ) {
            val currentDestId = navHostFragment.navController.currentDestination?.id
            val startDestId = navHostFragment.navController.graph.startDestinationId
            if (currentDestId == startDestId) {
                onBackPressedDispatcher.onBackPressed()
            } else {
                navHostFragment.navController.navigateUp()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyLayoutDirection(binding.root)
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        // The header image works as a back button and follows the same mode rules.
        binding.imageView.setClickListenerSafe {
            onBackPressed()
        }
        this.navHostFragment = navHostFragment

        // A missing extra or a null intent gives mode 0, which uses the default back handling.
        viewModel.mode = intent?.getIntExtra("Tag_MODE", 0) ?: 0
        viewModel.signInNumber = intent?.getStringExtra("sign_in_number")
        // Read before the pref is blanked two lines below, so step 3 can still pass on the
        // password saved by setUserCreatePassword.
        val storedPassword = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_registration_password_key", "") ?: ""
        AppUtils.saveRegId("")
        AppUtils.saveRegNumber("")
        PrefsMigration.setupPrefsRef.edit().putString("com.gardelia.korek.pref_registration_password_key", "")
            .apply()

        // Resume the registration graph according to the saved flow step
        when (AppUtils.getRegistrationFlowStep().ordinal) {
            // Ordinals 0, 1, 2 and 4 set the same graph with no arguments; an ordinal not listed
            // leaves the graph unset.
            0, 1, 4 -> {
                val navController = navHostFragment.navController
                val navGraph = navController.navInflater.inflate(R.navigation.registration_graph)
                navGraph.setStartDestination(getLauncherDestinationId())
                navController.setGraph(navGraph, null)
            }

            2 -> {
                val navController = navHostFragment.navController
                val navGraph = navController.navInflater.inflate(R.navigation.registration_graph)
                navGraph.setStartDestination(getLauncherDestinationId())
                navController.setGraph(navGraph, null)
            }

            3 -> {
                // Hand the stored registration password to the start destination
                val bundle = Bundle()
                bundle.putString("password", storedPassword)
                val navController = navHostFragment.navController
                val navGraph = navController.navInflater.inflate(R.navigation.registration_graph)
                navGraph.setStartDestination(getLauncherDestinationId())
                navController.setGraph(navGraph, bundle)
            }
        }
        navHostFragment.navController.addOnDestinationChangedListener(NavigationListener())
        viewModel.isLoading.value = true

    }

    /**
     * LAUNCHER 1 starts at the PIN fragment. Any other value, a missing extra or a null intent
     * starts at the number fragment, so LAUNCHER=5 gives numberFragment.
     */
    fun getLauncherDestinationId(): Int {
        val launcherValue = intent?.getIntExtra("LAUNCHER", 0)
        return when (launcherValue) {
            0 -> R.id.numberFragment
            1 -> R.id.launcherPinFragment
            else -> R.id.numberFragment
        }
    }
}
