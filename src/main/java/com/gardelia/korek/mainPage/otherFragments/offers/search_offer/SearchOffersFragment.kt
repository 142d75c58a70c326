/*
 * Searches offers as the user types and lists them in a two-column grid. Text changes are held
 * back on the main looper for 500 ms, then SearchRequestCoroutine runs with this fragment in the
 * view lifecycle scope. The fragment is handed to OffersAdapter and OfferSpanSizeLookup, and
 * openOfferDetails passes a chosen offer on as JSON. The watcher lives from onStart to onStop, and
 * any waiting search is dropped at onStop.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.search_offer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentSearchBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.layout.GridSpacingItemDecoration
import app.searchoffers.OfferSpanSizeLookup
import app.searchoffers.OffersAdapter
import app.searchoffers.SearchRequestCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import searchoffers.OffersInteraction
import app.locale.hide
import app.locale.setVisible as visibleIf
import app.json.DeviceUtils

@AndroidEntryPoint
class SearchOffersFragment :
    Hilt_SearchOffersFragment<SearchOffersViewModel>(0),
    OffersInteraction {
    val binding by t_2(FragmentSearchBinding::class.java, this)

    /**
     * Set in onViewCreated; onStatusError reads it, so it must not run before the view exists.
     */
    lateinit var _adapter: OffersAdapter

    val searchViewModel: SearchOffersViewModel by viewModels()
    val mainViewModel: MainViewModel
            by activityViewModels()

    override fun getViewModel(): SearchOffersViewModel {
        return searchViewModel
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun onStatusError(statusCode: StatusCode) {
        if (_adapter.items.isEmpty()) {
            binding.clNoData.hide()
        } else {
            showStatusError(statusCode)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.searchEditText.customText.addTextChangedListener(searchTextWatcher)
    }

    override fun onStop() {
        // Dropping the waiting search first keeps it from starting after the screen has stopped.
        handler.removeCallbacks(searchRunnable)
        binding.searchEditText.customText.removeTextChangedListener(searchTextWatcher)
        super.onStop()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        _adapter = OffersAdapter(this)
        val spanCount = 2
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        // The lookup sets how many of the two columns each position spans.
        layoutManager.spanSizeLookup = OfferSpanSizeLookup(this)
        // The decoration reads the same lookup, so spacing follows each item's span.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(layoutManager.spanSizeLookup)
        )
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = _adapter
    }

    override fun onLoadingChanged(loading: Boolean) {
        binding.loader.visibleIf(loading)
    }

    /**
     * A main-looper handler runs the search on the main thread, where viewLifecycleOwner can be
     * read.
     */
    private var handler = Handler(Looper.getMainLooper())
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Typing restarts the wait, so one search runs once the text has rested.
            handler.removeCallbacks(searchRunnable)
            // Example: if the text changes at 0 ms and again at 300 ms, the first post is removed,
            // so one search runs at 800 ms.
            handler.postDelayed(searchRunnable, 500)
        }

    }

    private val searchRunnable = Runnable {
        // The launch belongs to the view's lifecycle, so a running search ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { SearchRequestCoroutine(this@SearchOffersFragment)(this) }
    }

    fun openOfferDetails(offer: OfferModel) {
        val bundle = Bundle().apply {
            // Passed as JSON under "arg_offer", the key JalviLiaFragment reads back in onCreate.
            putString("arg_offer", DeviceUtils.toJson(offer))
        }
        // The target screen gets the offer only through this bundle.
        mainViewModel.navigateTo(2131362327, bundle)
    }


}
