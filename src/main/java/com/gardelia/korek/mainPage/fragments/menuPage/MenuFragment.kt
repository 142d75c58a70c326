/*
 * Shows the menu from MenuViewModel in a RecyclerView with pull-to-refresh, passing menuLiveData
 * through a ResponseHandler that calls back into this fragment. As the adapter's MenuInteraction,
 * it supplies shortcut heights and titles and sends redirections to the activity-scoped
 * MainViewModel. On errors it shows a no-data view when the list is empty and the base class's
 * status error otherwise.
 */
package com.gardelia.korek.mainPage.fragments.menuPage

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.DynamicRedirection
import com.gardelia.korek.databinding.FragmentMenuBinding
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setVisible
import app.locale.show
import menu2.MenuAdapter
import menu2.MenuInteraction
import app.ui.response.ResponseHandler
import screen.deviceHeight
import home.shortcut.QuickShortcutType

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment<MenuViewModel>(0), MenuInteraction {

    private val bindingDelegate = t_2(FragmentMenuBinding::class.java, this)
    val binding: FragmentMenuBinding
        get() = bindingDelegate.x(this, MenuFragment::binding) as FragmentMenuBinding
    internal val viewModel: MenuViewModel by viewModels()
    override fun getViewModel() = viewModel
    /**
     * Assigned in onViewCreated. onStatusError reads it, so errors may only be handled after the
     * view has been created.
     */
    private lateinit var _adapter: MenuAdapter
    val adapter: MenuAdapter get() = _adapter
    override fun getContentView(): View {
        return binding.root
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
        // The refresh spinner is stopped whether loading starts or ends, so only the loader view
        // shows progress.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun getContentHeight(): Int {
        return requireActivity().deviceHeight()
    }

    override fun onStatusError(statusCode: StatusCode) {
        onLoadingChanged(false)
        if (_adapter.items.isEmpty()) {
            binding.clNoData.show()
        } else{
            showStatusError(statusCode)
        }
    }

    val mainViewModel: MainViewModel by activityViewModels()

    override fun getShortcutHeight(item: DynamicRedirection): Int {
        // Integer math gives 15 percent of the device height, for example 2000 * 15 / 100 = 300.
        return getContentHeight() * 15 / 100
    }

    override fun getShortcutTitle(shortcutType: QuickShortcutType): String {
        // The same title is returned for every shortcut type.
        return getString(R.string.tab_menu)
    }

    override fun onShortcutClick(shortcut: QuickShortcutType) {

    }

    override fun onShortcutLongClick(shortcut: QuickShortcutType) {

    }

    override fun onRedirection(item: DynamicRedirection) {
        mainViewModel.openLink(item.link)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The adapter is stored before menuLiveData is observed below, so no response reaches
            // onStatusError while _adapter is unset.
            adapter = MenuAdapter(this@MenuFragment).also { this@MenuFragment._adapter = it }
            setHasFixedSize(true)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Passing false reloads without the full-page loader. The refresh spinner is the only
            // indicator until onLoadingChanged stops it.
            viewModel.loadMenu(false)
        }
        viewModel.menuLiveData.observe(viewLifecycleOwner, ResponseHandler(5, this)::invoke)
    }

}
