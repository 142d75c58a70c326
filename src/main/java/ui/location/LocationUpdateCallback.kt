/*
 * Handles location results for the holder's HomeFragment. On the first result it marks the home
 * view model as selected and starts a perk-list load for the latest fix. On every result it then
 * unregisters itself from the fused client.
 */
package ui.location

import android.location.Location
import androidx.lifecycle.viewModelScope
import app.offers4.PerkListLauncher
import com.gardelia.korek.apis.models.perk.list.GetPerkReq
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.launch

class LocationUpdateCallback(
    val owner: LocationClientHolder
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        val holder = owner
        val interaction = holder.interaction
        val locations = locationResult.locations
        // lastOrNull gives the most recent fix, or null for an empty list, in which case the
        // request carries null coordinates.
        val loc = locations.lastOrNull() as Location?


        // run once only
        if (!(interaction as HomeFragment).homeViewModel.isSelected) {
            val result = interaction.homeViewModel
            val mainViewModel = interaction.mainViewModel
            val mainDataResponse = mainViewModel.initializationState

            // This is set before the launch, so any later result sees isSelected and skips another
            // request.
            result.isSelected = true

            val mompUser = true
            val lng = loc?.longitude
            val lat = loc?.latitude

            val req = GetPerkReq(
                permissionEnabled = mompUser,
                longitude = lng,
                latitude = lat
            )

            // loads the perks for the current position
            result.viewModelScope.launch { PerkListLauncher.launch(result, req, mainDataResponse) }
        }

        // stop listening after the first result
        holder.client?.removeLocationUpdates(this)
    }
}
