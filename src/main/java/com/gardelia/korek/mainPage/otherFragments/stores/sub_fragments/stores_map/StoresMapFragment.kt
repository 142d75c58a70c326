/*
 * Pins the stores on a Google map. onViewCreated finds the child SupportMapFragment main_map,
 * passes it onCreate and requests the map. The non-null map in onMapReady gets a marker info
 * window, a location permission request through Dexter or the my-location layer, and then an
 * observer on storesLiveData. Each answer is passed to StoreLoadHandler with the map. Lifecycle
 * events go on to the stored mapFragment once onViewCreated has set it.
 */
package com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.biometric.t_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.gardelia.korek.R
import app.map.StoreLoadHandler
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.menuRsp.MenuRsp
import com.gardelia.korek.databinding.CustomMarkerWindowInfoBinding
import com.gardelia.korek.databinding.FragmentStoresMapBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.karumi.dexter.Dexter
import dagger.hilt.android.AndroidEntryPoint
import app.map.GoogleMarkerInfoWindowAdapter
import app.map.MapPermissionListener
import app.permission.PermissionErrorListener

@AndroidEntryPoint
class StoresMapFragment : Hilt_StoresMapFragment<StoresMapViewModel>(0), OnMapReadyCallback {
    private val binding by t_2(FragmentStoresMapBinding::class.java, this)

    internal val viewModel: StoresMapViewModel by viewModels()

    override fun getViewModel() = viewModel
    override fun getContentView(): View = binding.root

    /**
     * Stays null until onViewCreated ends, and the ?. calls skip any lifecycle event that comes
     * earlier.
     */
    private var mapFragment: SupportMapFragment? = null

    /**
     * Status errors show nothing on this screen.
     */
    override fun onStatusError(code: StatusCode) {
    }

    /**
     * Manipulates the map when it's available.
     */
    override fun onMapReady(map: GoogleMap) {
        val context = requireContext()
        val markerViewAdapter = GoogleMarkerInfoWindowAdapter()
        val inflater = LayoutInflater.from(context)
        // The info window view is inflated once, without a parent, and given to the adapter.
        val bindingInfo =
            CustomMarkerWindowInfoBinding.bind(
                inflater.inflate(
                    R.layout.custom_marker_window_info,
                    null,
                    false
                )
            )
        markerViewAdapter.binding = bindingInfo
        map.setInfoWindowAdapter(markerViewAdapter)
        // The request is made only when both fine and coarse location are missing; either grant
        // enables my location directly.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val missingPermissions = listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            val context = requireContext()
            val permissionListener = MapPermissionListener(context, map)
            // Asks for both location permissions; onSameThread makes Dexter call
            // MapPermissionListener, which holds the map, on the calling thread.
            Dexter
                .withContext(context)
                .withPermissions(missingPermissions)
                .withListener(permissionListener)
                .withErrorListener(PermissionErrorListener)
                .onSameThread()
                .check()
        } else {
            map.isMyLocationEnabled = true
        }
        // Registered only once the map exists, so each answer is pinned on this map for as long as
        // the view lives.
        viewModel.storesLiveData.observe(viewLifecycleOwner) { handleResponse(it, map) }
    }

    /** Pins the stores of the answer on [map]. */
    @Suppress("UNCHECKED_CAST")
    private fun handleResponse(data: ApiDataModel<*, MenuRsp>?, map: GoogleMap) =
        StoreLoadHandler(map, this).invoke(data as ApiDataModel<*, MenuRsp?>?)

    /**
     * The map fragment is destroyed before this fragment's own teardown.
     */
    override fun onDestroy() {
        mapFragment?.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapFragment?.onLowMemory()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * The map pauses before the fragment does and resumes after it; start and stop also reach the
     * map after super.
     */
    override fun onPause() {
        mapFragment?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapFragment?.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapFragment?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapFragment?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if main_map is absent or is not a SupportMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.main_map) as SupportMapFragment
        // The saved state is passed on before getMapAsync, so the map is created before its
        // callback is requested.
        mapFragment.onCreate(savedInstanceState)
        mapFragment.getMapAsync(this)
        this.mapFragment = mapFragment
    }

}
