/*
 * Turns a tap on a store marker's info window back into a StoreEntity by parsing the JSON that
 * StoreLoadHandler put in the marker title, then opens a MapInfoBottomSheet for it; the same
 * listener also reloads the games list on pull-to-refresh.
 */
package app.map

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import interactions.StoreInfoInteraction
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.data.database.StoreEntity
import com.gardelia.korek.mainPage.bottomsheet.map_info_bottomsheet.MapInfoBottomSheet
import com.gardelia.korek.mainPage.otherFragments.games.list.GamesFragment
import com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map.StoresMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson

/**
 * Handles info window clicks on store markers and pull-to-refresh on the games list.
 */
class MarkerInfoClickListener(private val fragment: BaseFragment<*>) :
    GoogleMap.OnInfoWindowClickListener, SwipeRefreshLayout.OnRefreshListener {
    /** Called when the games list is pulled to refresh. */
    override fun onRefresh() {
        (fragment as GamesFragment).gamesViewModel.loadGames(false)
    }

    override fun onInfoWindowClick(marker: Marker) {
        // This needs a StoresMapFragment for map clicks, and onRefresh needs a GamesFragment; with
        // any other fragment the cast throws ClassCastException.
        val storesFragment = fragment as StoresMapFragment
        // The marker title holds the store serialized as JSON.
        val s_name = marker.title
        val gson = Gson()
        val type = StoreEntityTypeToken().type
        // A null title makes Gson return null, and then no bottom sheet is opened.
        val storeEntity: StoreEntity? = gson.fromJson<StoreEntity>(s_name, type)
        storeEntity?.let { entity ->
            MapInfoBottomSheet().also {
                it.interaction = (StoreInfoInteraction(
                    storesFragment,
                    entity,
                    it,
                    26
                ))
                // The sheet is shown through the fragment's child fragment manager with no tag,
                // after its interaction is set.
                it.show(storesFragment.childFragmentManager, null)
            }
        }

    }
}
