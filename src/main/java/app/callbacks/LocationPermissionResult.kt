package app.callbacks

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import app.handlers.CallbackDispatcher
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import ui.location.ForwardingSuccessListener
import ui.location.LocationClientHolder

/** The location-permission result of a [LocationClientHolder]: once granted, its last location goes to CallbackDispatcher(14). */
class LocationPermissionResult(val helper: LocationClientHolder) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        val map: Map<String, Boolean> = result
        // Both fine and coarse location must be granted. A missing key counts as denied.
        if (map[Manifest.permission.ACCESS_FINE_LOCATION] ?: false &&
            map[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
        ) {
            val activity: FragmentActivity? =
                (helper.interaction as HomeFragment)
                    .activity
            if (activity != null) {
                // The listener is tied to the activity: it is dropped when the activity stops.
                val handler = CallbackDispatcher(14, helper)
                val listener = ForwardingSuccessListener(0) { handler.invoke(it) }
                helper.client?.lastLocation?.addOnSuccessListener(activity, listener)
            }
        }
    }
}
