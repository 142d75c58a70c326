package app.map

import android.view.View
import com.gardelia.korek.data.database.StoreEntity
import com.gardelia.korek.databinding.CustomMarkerWindowInfoBinding
import com.google.gson.Gson
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker

/**
 * Info window of a store marker on the Huawei map: the marker's title holds the store as JSON,
 * and the window shows its name and address.
 */
class MarkerInfoWindowAdapter : HuaweiMap.InfoWindowAdapter {
    var binding: CustomMarkerWindowInfoBinding? = null

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? = binding?.let { fillStoreWindow(it, marker.title) }
}

/** Google map counterpart of [MarkerInfoWindowAdapter]. */
class GoogleMarkerInfoWindowAdapter : com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {
    var binding: CustomMarkerWindowInfoBinding? = null

    override fun getInfoWindow(marker: com.google.android.gms.maps.model.Marker): View? = null

    override fun getInfoContents(marker: com.google.android.gms.maps.model.Marker): View? =
        binding?.let { fillStoreWindow(it, marker.title) }
}

private fun fillStoreWindow(binding: CustomMarkerWindowInfoBinding, title: String?): View {
    val store = title?.let { runCatching { Gson().fromJson(it, StoreEntity::class.java) }.getOrNull() }
    binding.titleTextView.text = store?.storeName ?: title.orEmpty()
    binding.snippetTextView.text = store?.address.orEmpty()
    return binding.root
}
