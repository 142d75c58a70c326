/*
 * Shows the list of connected devices: onViewCreated attaches a ConnectedDevicesAdapter to the
 * recycler view and feeds it each list that ConnectedDevicesViewModel posts to connectedDevices.
 * The view model starts loading when it is created, so the fragment only observes. _adapter must
 * be assigned in onViewCreated before onStatusError reads it. An error falls back to the
 * empty-state view while the adapter holds no items, and the loader view follows the loading flag.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.connectedDevices

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentConnectedDevicesBinding
import dagger.hilt.android.AndroidEntryPoint
import app.devices.ConnectedDevicesAdapter
import devices.ConnectedDevicesInteraction
import app.locale.show
import app.locale.setVisible as showIf

@AndroidEntryPoint
class ConnectedDevicesFragment :
    Hilt_ConnectedDevicesFragment<ConnectedDevicesViewModel>(0),
    ConnectedDevicesInteraction {

    val binding: FragmentConnectedDevicesBinding by t_2(FragmentConnectedDevicesBinding::class.java, this)
    private val mainViewModel by activityViewModels<MainViewModel>()
    internal val viewModel: ConnectedDevicesViewModel by viewModels()
    override fun getViewModel() = viewModel
    lateinit var _adapter: ConnectedDevicesAdapter

    override fun getContentView(): View = binding.root

    override fun onStatusError(code: StatusCode) {
        // With no devices listed, the empty state is shown instead of the error
        if (_adapter.items.isEmpty()) {
            binding.clNoData.show()
            return
        }
        showStatusError(code)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // The fragment itself is passed to the adapter as its ConnectedDevicesInteraction, so
            // the adapter can call back into it.
            _adapter = ConnectedDevicesAdapter(this@ConnectedDevicesFragment)
            recyclerView.adapter = _adapter
        }
        binding.recyclerView.apply {
            // This replaces the layout manager set just above with one that is explicitly vertical
            // and not reversed.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. A
        // model whose response or list is null leaves the adapter's current items as they are.
        viewModel.connectedDevices.observe(viewLifecycleOwner) { model ->
            model.response?.list?.let { _adapter.update(it) }
        }
    }

    override fun onLoadingChanged(show: Boolean) {
        binding.loader.showIf(show)
    }
}
