package com.gardelia.korek.mainPage.otherFragments.applist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.biometric.t_2
import app.internal.TaggedHolder
import app.locale.hide as gone
import app.locale.show
import applist.AppListAdapter
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.applist.AppListModel
import com.gardelia.korek.databinding.FragmentAppListBinding

class AppListFragment : Hilt_AppListFragment<AppListViewModel>(0) {

    val binding: FragmentAppListBinding by t_2(FragmentAppListBinding::class.java, this)

    private val mainViewModel: MainViewModel by activityViewModels()

    lateinit var myAdapter: AppListAdapter

    var items: List<AppListModel> = emptyList()

    private val appListViewModel: AppListViewModel by viewModels()

    override fun getViewModel(): AppListViewModel {
        return appListViewModel
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun onStatusError(code: StatusCode) {
        // The empty state is shown only when nothing has been displayed yet, so an error after a
        // successful load keeps the list visible.
        if (items.isEmpty()) {
            binding.clNoData.show()
        }
        showStatusError(code)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myAdapter = AppListAdapter(TaggedHolder(this))
        binding.appListRv.adapter = myAdapter

        appListViewModel.appsLiveData.observe(viewLifecycleOwner) {
            // While nothing has been displayed, or when the new list is empty, each emission first
            // hides the empty state and then shows it again only for an empty list.
            if (items.isEmpty() || it.isEmpty()) {
                binding.clNoData.gone()
                if (it.isEmpty()) {
                    binding.clNoData.show()
                }
            }
            // only resubmit when the list contents changed
            val itemsDiff = items.size != it.size || items.any { p1 ->
                !it.contains(p1)
            }
            // A list of the same size where every old item is still present counts as unchanged,
            // so a reordering alone is not resubmitted.
            if (itemsDiff) {
                myAdapter.items = it
                myAdapter.notifyDataSetChanged()
            }
            // Always updated, even when the adapter was not resubmitted.
            items = it
        }
    }

    override fun onLoadingChanged(status: Boolean) {
        // no loading state is shown on this screen
    }

    /**
     * Handles a click on an app list item
     */
    private fun onAppClick(item: AppListModel?) {
    }

}
