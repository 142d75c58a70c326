/*
 * Shows the stores as a vertical list. onViewCreated sets up the adapter and starts observing
 * StoresViewModel.storesLiveData. Each answer then replaces every row through handleResponse. The
 * empty-state view clNoData and the loader are shown or hidden from the row count and the loading
 * flag. onStatusError reads the adapter's items, so it relies on onViewCreated having set _adapter
 * first.
 */
package com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.menuRsp.MenuRsp
import app.offers.OfferListItem
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.stores.StoreInteraction
import app.stores.StoreListAdapter
import app.locale.hide as gone
import app.locale.setVisible
import app.locale.show as visible

@AndroidEntryPoint
class StoresFragment : Hilt_StoresFragment<StoresViewModel>(0), StoreInteraction {
    val binding by t_2(FragmentSimpleRecyclerBinding::class.java, this)

    private val mainViewModel: MainViewModel by activityViewModels()

    internal val viewModel: StoresViewModel by viewModels()

    override fun getViewModel() = viewModel
    override fun getContentView(): View = binding.root

    /**
     * Set in onViewCreated; if onStatusError or handleResponse reads it before then, the lateinit
     * read throws.
     */
    lateinit var _adapter: StoreListAdapter

    /**
     * The choice rests on how many rows the adapter holds at the moment the error arrives.
     */
    override fun onStatusError(code: StatusCode) {
        // With no stores on screen, an error shows the empty-state view. Once rows are listed, the
        // error is shown over it so the list stays visible.
        if (_adapter.items.isEmpty())
            binding.clNoData.visible()
        else showStatusError(code)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)

        _adapter = StoreListAdapter(this)
        binding.recyclerView.adapter = _adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.recyclerView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // replacing rows does not re-measure it.
        binding.recyclerView.setHasFixedSize(true)
        binding.viewAll.gone()
        binding.title.gone()

        // Tied to viewLifecycleOwner, so answers stop once the view is destroyed. LiveData passes
        // its latest value to a new observer, so a re-created view is filled at once.
        viewModel.storesLiveData.observe(viewLifecycleOwner) { handleResponse(it) }
    }

    /** Lists the stores of the answer, one row a store; with none the empty-state view shows. */
    private fun handleResponse(data: ApiDataModel<*, MenuRsp>?) {
        // A null answer, response or list all become an empty list. For example, a list of 3
        // stores gives 3 entities here, and an empty list leaves clNoData visible.
        val stores = data?.response?.list?.map { it.toEntity() }.orEmpty()
        _adapter.items.clear()
        // Each row wraps a one-element list, so 3 stores become 3 OfferListItem rows.
        _adapter.items.addAll(stores.map { OfferListItem(listOf(it)) })
        // The whole list is replaced, so the adapter is told everything changed rather than which
        // rows.
        _adapter.notifyDataSetChanged()
        binding.clNoData.setVisible(stores.isEmpty())
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
    }
}
