/*
 * Places one pin per store from a stores response on the Google map, then centres the camera on a
 * fixed point. Each pin carries the whole store as JSON in its title and the store id in its
 * snippet, which MarkerInfoClickListener reads back on an info window tap.
 */
package app.map

import app.json.toJson as toJson2
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.menuRsp.MenuRsp
import com.gardelia.korek.apis.models.perk.list.PerkItem
import com.gardelia.korek.mainPage.otherFragments.perks.DiscountsFragment
import com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map.StoresMapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class StoreLoadHandler(private val map: GoogleMap, private val fragment: StoresMapFragment) :
    (ApiDataModel<*, MenuRsp?>?) -> Unit {

    override fun invoke(data: ApiDataModel<*, MenuRsp?>?) {
        // A null data, response or list skips all pins, but the camera still moves below.
        data?.response?.list?.run {
            val list = map { it.toEntity() }
            list.forEach { entity ->
                // A store without coordinates (-1) is skipped; the remaining stores still get pins.
                if (entity.latitude?.toDouble() == -1.0) {
                    return@forEach
                }
                // A longitude of -1 also skips only that store.
                if (entity.longitude?.toDouble() == -1.0) {
                    return@forEach
                }
                val options = MarkerOptions()
                // Null coordinates fall back to 0.0, so a store missing them is pinned at 0,0
                // rather than skipped.
                options.position(
                    LatLng(
                        entity.latitude?.toDouble() ?: 0.0,
                        entity.longitude?.toDouble() ?: 0.0
                    )
                )
                    .title(entity.toJson2())
                    .snippet(entity.id.toString())
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            R.drawable.map_pin
                        )
                    )
                map.addMarker(options)?.run {
                    tag = 0
                    // The listener belongs to the map, not the marker, so each added marker sets
                    // it again; one instance serves all pins.
                    map.setOnInfoWindowClickListener(MarkerInfoClickListener(fragment))
                }
            }

        }
        // The camera moves after the pins, keeping the current zoom, whether or not any store was
        // loaded.
        val mapLocation = LatLng(33.312805, 44.361488)
        if (mapLocation.latitude != 0.0 && mapLocation.longitude != 0.0) {
            map.moveCamera(CameraUpdateFactory.newLatLng(mapLocation))
        }
    }
}
