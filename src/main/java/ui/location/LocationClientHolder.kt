/*
 * Sets up location access for a HomeFragment. On construction it takes a fused location client
 * from the fragment's activity. It also registers a multiple-permissions request whose result goes
 * to LocationPermissionResult with this holder.
 */
package ui.location

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks.LocationPermissionResult
import app.offers4.AppContract
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class LocationClientHolder(
    val interaction: AppContract
) {
    var started = false

    val client: FusedLocationProviderClient?
    val permissionLauncher: ActivityResultLauncher<Array<String>>

    init {
        // interaction must be a HomeFragment, or this cast throws.
        val fragment = interaction as HomeFragment
        val activity = fragment.activity

        // client stays null when the fragment has no activity yet.
        this.client = activity?.let { activity -> LocationServices.getFusedLocationProviderClient(activity) }


        // AndroidX requires this registration before the fragment is created, so the holder must
        // be built early in the fragment's lifecycle.
        val mapClient = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            LocationPermissionResult(this)
        )
        permissionLauncher = mapClient
    }
}
