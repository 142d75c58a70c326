/*
 * Shows a searchable, paged list of international call rates. Each text edit restarts a 500 ms
 * wait on the main-thread handler, after which switchRunnable clears the list and asks the view
 * model for page 0 with the query, minus a leading "+". Each ratesLiveData emission drops the
 * trailing loading row, appends the page's countries as type-0 rows, adds a type-1 loading row
 * when the page is full, and shows or hides the no-data view. Listeners are attached in onStart
 * and removed in onStop, which also cancels a pending search. onViewCreated runs earlier and sets
 * _adapter, which every later step uses.
 */
package com.gardelia.korek.mainPage.otherFragments.international_calls.list

import com.gardelia.korek.utils.viewBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentSearchBinding
import dagger.hilt.android.AndroidEntryPoint
import app.locale.hide
import app.locale.setVisible
import app.locale.show
import app.zalnelia.InternationalCallsAdapter
import app.zalnelia.InternationalCallsInteraction
import app.zalnelia.InternationalCallsScrollListener
import app.offers.OfferListItem
import app.json.ActivityHelper
import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalQuavoVikRsp

@AndroidEntryPoint
class InternationalCallsFragment :
    Hilt_InternationalCallsFragment<InternationalCallsViewModel>(0),
    InternationalCallsInteraction {

    val binding by viewBinding<FragmentSearchBinding>()
    val mainViewModel by activityViewModels<MainViewModel>()
    internal val viewModel by viewModels<InternationalCallsViewModel>()
    override fun getViewModel() = viewModel

    lateinit var _adapter: InternationalCallsAdapter
    /**
     * Holds the last state passed to onLoadingChanged.
     */
    var loading = false
    /**
     * Bound to the main looper, so switchRunnable runs on the UI thread and may touch views and
     * the adapter.
     */
    var handler = Handler(Looper.getMainLooper())

    override fun getContentView(): View? = binding.root

    // Drops the trailing loading row (item type 1), if present
    fun removeLoadingItem() {
        // Every item is an OfferListItem, because showRates only adds those, so the cast holds.
        if (_adapter.items.isNotEmpty()) {
            val lastItem = _adapter.items.last() as OfferListItem
            if (lastItem.viewType() == 1) {
                _adapter.items.removeLast()
                // After removeLast the size equals the removed row's old index: with 11 items the
                // loading row sat at 10, and the new size is 10.
                _adapter.notifyItemRemoved(_adapter.items.size)
            }
        }
    }

    override fun onStatusError(code: StatusCode) {
        removeLoadingItem()
        // An error on an empty list shows the no-data view instead of a dialog. When rows are
        // already shown, they stay and the dialog reports the error.
        if (_adapter.items.isEmpty()) {
            binding.clNoData.show()
        } else {
            showStatusDialog(code)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Each keystroke cancels the pending search and schedules a new one. Typing "+44"
            // quickly gives one search, 500 ms after the last character.
            handler.removeCallbacks(switchRunnable)
            handler.postDelayed(switchRunnable, 500)
        }

        override fun afterTextChanged(s: Editable) {}

    }

    private val editorActionListener = TextView.OnEditorActionListener { v, _, _ ->
        ActivityHelper.hideKeyboard(requireActivity(), v)
        // Returning false lets the default editor action still run after the keyboard is hidden.
        false
    }

    val switchRunnable = Runnable {
        // Results are only ever appended, so the old list must be emptied before the new query's
        // page 0 arrives.
        _adapter.items.clear()
        _adapter.notifyDataSetChanged()
        binding.clNoData.hide()
        removeLoadingItem()

        val text = binding.searchEditText.customText.text.toString()
        var query = text
        // "+964" becomes "964", a lone "+" becomes an empty query, and text without "+" is sent
        // unchanged.
        if (query.isNotEmpty() && query.startsWith("+")) {
            query = query.substring(1)
        }
        // The search restarts at page 0 and shows the loader.
        viewModel.loadRates(0, query, true)
    }

    override fun onStart() {
        super.onStart()
        binding.searchEditText.customText.addTextChangedListener(textWatcher)
        binding.searchEditText.customText.setOnEditorActionListener(editorActionListener)
    }

    override fun onStop() {
        handler.removeCallbacks(switchRunnable)

        binding.searchEditText.customText.removeTextChangedListener(textWatcher)
        binding.searchEditText.customText.setOnEditorActionListener(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            _adapter = InternationalCallsAdapter(this)
            it.adapter = _adapter
            val lm = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.layoutManager = lm
            it.setHasFixedSize(true)
            // scrollListener is a property, so it is built when the fragment is constructed and
            // exists before this line runs.
            it.addOnScrollListener(scrollListener)
        }

        binding.textView.text = getString(R.string.international_calls_rates)

        // Emissions are appended to the current rows, not swapped in. Any trailing loading row is
        // removed first so it never sits between pages.
        viewModel.ratesLiveData.observe(viewLifecycleOwner) {
            removeLoadingItem()
            showRates(it.response as InternationalQuavoVikRsp?)
            if (_adapter.items.isEmpty()) {
                binding.clNoData.show()
            } else {
                binding.clNoData.hide()
            }
        }
    }

    /** Adds the page's countries, then a loading row while a full page suggests more. */
    private fun showRates(rsp: InternationalQuavoVikRsp?) {
        val countries = rsp?.list.orEmpty()
        _adapter.items.addAll(countries.map { OfferListItem(listOf(it), 0) })
        // 10 matches the page size the view model requests. A shorter page is taken as the last
        // one and gets no loading row.
        if (countries.size == 10) _adapter.items.add(OfferListItem(null, 1))
        _adapter.notifyDataSetChanged()
    }

    override fun onLoadingChanged(state: Boolean) {
        loading = state
        // The loader view follows the state; the flag keeps a copy.
        binding.loader.setVisible(state)
    }

    private val scrollListener =
        InternationalCallsScrollListener(this)
}
