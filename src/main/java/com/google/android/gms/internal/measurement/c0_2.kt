package com.google.android.gms.internal.measurement

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.callbacks.PerkScanResult
import app.linkedaccounts.UserType
import app.listeners3.OnLeftMenuClickListener
import app.prefs.PrefsMigration
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.perk.list.PerkItem
import com.gardelia.korek.qrReader.QrCodeActivity
import com.gardelia.korek.mainPage.MainActivity
import com.google.gson.Gson

/**
 * The app's holder of two parts, [b] and [c], for the action chosen by [kind]. As the side menu's
 * listener (kind 14) b is the LeftMenuView and c the MainActivity: the menu's entry, language and
 * social taps are acted on by their own click listeners (SwitchClickListener, MultiClickListener),
 * which read the two parts from here; a tap on the profile opens account management.
 */
class c0_2(@JvmField val b: Any?, @JvmField val kind: Int, @JvmField val c: Any?) : OnLeftMenuClickListener {

    /** The QR scanner of the perk helper role; its result comes back through PerkScanResult. */
    private var scanLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * As a page's perk helper, b is the page. Its launcher is registered here, so the helper must be
     * made while the page is being created.
     */
    constructor(fragment: Fragment) : this(fragment, 19, null) {
        val onResult = PerkScanResult(this)
        scanLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), onResult)
    }

    /** Opens a perk: a scannable one starts the QR scanner, which hands the perk back with the code read. */
    fun s(item: PerkItem) {
        if (item.canScan == true) {
            val context = (b as Fragment).requireContext()
            scanLauncher?.launch(Intent(context, QrCodeActivity::class.java).putExtra("PERK_ITEM", Gson().toJson(item)))
        }
    }

    /** Subscribers get account management; the drawer closes first. Other users stay where they are. */
    override fun onProfileCLick() {
        val userType = PrefsMigration.setupPrefsRef.getInt("com.gardelia.korek.pref_user_type_key", 3)
        if (UserType.values().firstOrNull { it.code == userType } == UserType.SUBSCRIBER) {
            (c as MainActivity).apply {
                toggleDrawer()
                navController.navigate(R.id.manageAccountFragment, null, null)
            }
        }
    }

    override fun onDrawerSubMenuClicked(item: Any?) {}

    override fun onItemClick(item: Any?) {}
}
