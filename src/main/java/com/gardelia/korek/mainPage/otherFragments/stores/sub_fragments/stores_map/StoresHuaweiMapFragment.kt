/*
 * Pins the stores on a Huawei map. onViewCreated finds the child SupportMapFragment main_map,
 * passes it onCreate and requests the map asynchronously. onMapReady then installs the marker info
 * window and asks for location permission through Dexter, or turns on the my-location layer if
 * permission is already held. Only after that does it start observing storesLiveData, so answers
 * arrive only once the map callback has run. The lifecycle overrides pass each event on to the
 * stored mapFragment, which stays null until onViewCreated, so events before then reach no map.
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
import activeoffer.ResultCallback
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.menuRsp.MenuRsp
import com.gardelia.korek.databinding.CustomMarkerWindowInfoBinding
import com.gardelia.korek.databinding.FragmentHuaweiStoresMapBinding
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.karumi.dexter.Dexter
import dagger.hilt.android.AndroidEntryPoint
import app.map.MapPermissionsListener
import app.map.MarkerInfoWindowAdapter
import app.permission.PermissionErrorListener

@AndroidEntryPoint
class StoresHuaweiMapFragment : Hilt_StoresHuaweiMapFragment<StoresMapViewModel>(0), OnMapReadyCallback {
    private val binding by t_2(FragmentHuaweiStoresMapBinding::class.java, this)

    internal val viewModel: StoresMapViewModel by viewModels()

    override fun getViewModel() = viewModel
    override fun getContentView(): View = binding.root

    /**
     * Set at the end of onViewCreated; every forwarding call uses ?. so that earlier events are
     * skipped.
     */
    private var mapFragment: SupportMapFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the maps SDK is initialised before onViewCreated creates the map
        // fragment.
        MapsInitializer.initialize(context)
    }

    /**
     * Status errors show nothing on this screen.
     */
    override fun onStatusError(code: StatusCode) {
    }

    /**
     * Manipulates the map when it's available.
     */
    override fun onMapReady(map: HuaweiMap?) {
        // The map may arrive null. Then no info window is set, yet the permission steps and
        // observing below still run with the null map.
        if (map != null) {
            val context = requireContext()
            val markerViewAdapter = MarkerInfoWindowAdapter()
            val inflater = LayoutInflater.from(context)
            // Inflated without a parent (null, false), and the one binding is handed to the
            // adapter.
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
        }
        // The request is made only when neither fine nor coarse location is granted; holding
        // either one goes straight to enabling my location.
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
            val permissionListener = MapPermissionsListener(context, map)
            // Asks for both location permissions; onSameThread makes Dexter call the listener on
            // the calling thread. The listener is given the map, which may be null.
            Dexter
                .withContext(context)
                .withPermissions(missingPermissions)
                .withListener(permissionListener)
                .withErrorListener(PermissionErrorListener)
                .onSameThread()
                .check()
        } else {
            // Safe call, since map can be null here.
            map?.isMyLocationEnabled = true
        }
        // Registered inside onMapReady, so handleResponse always receives the map this callback
        // got.
        viewModel.storesLiveData.observe(viewLifecycleOwner) { handleResponse(it, map) }
    }

    /** Pins the stores of the answer on [map]. */
    private fun handleResponse(data: ApiDataModel<*, MenuRsp>?, map: HuaweiMap?) =
        ResultCallback(map, 29, this).invoke(data)

    override fun onDestroy() {
        // The child map is destroyed before this fragment's own teardown.
        mapFragment?.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops the observers that onMapReady added for this view before the view goes away.
        viewModel.storesLiveData.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapFragment?.onLowMemory()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPause() {
        // Pause and stop reach the map after the fragment, and start and resume reach it after
        // super, so the map's state follows the fragment's.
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
        // The cast fails if main_map is missing from the layout or is not a SupportMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.main_map) as SupportMapFragment
        // The saved state is passed on before getMapAsync, so the map is created before its
        // callback is requested.
        mapFragment.onCreate(savedInstanceState)
        mapFragment.getMapAsync(this)
        this.mapFragment = mapFragment
    }

}
