/*
 * Shows a pull-to-refresh list of offers and asks the user to confirm before buying one. loadData
 * builds a request from the ARG_SOURCE argument. It first posts any response cached in preferences
 * for that request and language into the view model's dataLiveData, then launches the fetch in the
 * view model's scope. A FenvaTixResponseHandler built with this fragment observes dataLiveData.
 * The adapter is created in onViewCreated, and that has to happen before onStatusError runs,
 * because onStatusError reads the adapter's items.
 */
package com.gardelia.korek.mainPage.otherFragments.fenvatix

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixReq
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixRsp
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import com.google.gson.Gson
import app.locale.hide
import app.locale.setVisible
import app.locale.show
import app.json.DeviceUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper
import app.fenvatix.load.FenvaTixAdapter
import app.fenvatix.load.fenvaTixFetchLauncher
import app.fenvatix.load.FenvaTixInteraction
import app.fenvatix.load.FenvaTixResponseHandler
import activeoffer.ResultCallback
import app.listeners.DialogCallback
import app.util2.AppUtils
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixItem

class FenvaTixFragment : Hilt_FenvaTixFragment<FenvaTixViewModel>(0), FenvaTixInteraction {

    val binding: FragmentSimpleRecyclerBinding by t_2(FragmentSimpleRecyclerBinding::class.java, this)

    val mainViewModel: MainViewModel by activityViewModels()

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling itself first makes the dispatcher pass this back press on to the next
            // enabled callback or the activity, instead of calling this one again.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
    lateinit var _adapter: FenvaTixAdapter
    fun loadData(fromUser: Boolean) {
        viewModel.run {
            var source = arguments?.getString("ARG_SOURCE")
            // A missing or empty source argument falls back to "2".
            if (source.isNullOrEmpty()) source = "2"
            val req = FenvaTixReq(source)
            val data = dataLiveData
            // The request key is the class name plus the request's JSON. If serializing throws,
            // key stays null, so the cache lookup and the job bookkeeping are skipped, but the
            // fetch still launches with a null key.
            val key = try {
                FenvaTixReq::class.simpleName + DeviceUtils.toJson2(req)
            } catch (ex: Exception) {
                null
            }
            if (key != null) {
                // show the response cached for this request and language while the new one loads
                val preferences = PrefsHelper.preferences
                val language = preferences.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsHelper.defaultLocale.toString()
                ) ?: PrefsHelper.defaultLocale.toString()
                // Adding the language keeps a separate cached response for each selected language
                // of the same request.
                val cacheKey = tag + key + language
                val cached = if (preferences.contains(cacheKey))
                    Gson().fromJson(preferences.getString(cacheKey, "{}"), FenvaTixRsp::class.java) as FenvaTixRsp
                else null
                if (cached != null) data.value = ApiDataModel(req, cached, true)
                // Cancels the job of an earlier load with the same key and registers a new one, so
                // only the latest load for a request stays tracked.
                jobs[key]?.cancel(null)
                jobs[key] = Job()
            }
            // Only user-started loads set the status flag.
            if (fromUser) statusLiveData.setValue(true)
            viewModelScope.launch { fenvaTixFetchLauncher(viewModel, key, req, fromUser, data, mainRepository) }
        }
    }

    /**
     * With items already on screen, the error is shown over them; with an empty list, the no-data
     * view is shown instead.
     */
    override fun onStatusError(code: StatusCode) {
        binding.refreshLayout.isRefreshing = false
        when {
            _adapter.items.isNotEmpty() -> showStatusError(code)
            else -> binding.clNoData.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressedCallback.isEnabled = true
        // The callback is bound to this fragment's lifecycle, so the dispatcher drops it when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    internal val viewModel: FenvaTixViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun getContentView(): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The adapter is also stored in _adapter, which onStatusError reads.
            adapter = FenvaTixAdapter(this@FenvaTixFragment).apply {
                this@FenvaTixFragment._adapter = this
            }
            setHasFixedSize(true)
        }
        binding.viewAll.hide()
        binding.title.hide()
        binding.textView.text = resources.getString(R.string.free)
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        loadData(true)
        // Observing after loadData still delivers a cached value that loadData posted, because
        // LiveData hands a new observer its latest value.
        viewModel.dataLiveData.observe(viewLifecycleOwner, FenvaTixResponseHandler(this, 0))
    }

    override fun onLoadingChanged(state: Boolean) {
        // The pull-to-refresh spinner is always stopped; loading is shown through the separate
        // loader view.
        binding.refreshLayout.isRefreshing = false
        binding.loader.setVisible(state)
    }

    /** Asks to confirm buying [item]; confirming buys it (ResultCallback kind 24). */
    override fun onItemClicked(item: FenvaTixItem) {
        val dialog = AppUtils.createConfirmationDialog(
            title = getString(R.string.buy_offer_title, item.title),
            description = getString(R.string.buy_offer_price_confirmation, item.title, item.price),
            okBtn = getString(R.string.buy),
            cancelBtn = getString(R.string.cancel)
        )
        dialog.listener = object : DialogCallback {
            // Dismisses the dialog and then starts the purchase callback with this fragment and
            // the item.
            override fun onConfirm() = dialog.dismiss().also { ResultCallback(this@FenvaTixFragment, 24, item).invoke(null) }
            override fun onCancel() = dialog.dismiss()
        }
        dialog.show(childFragmentManager, null)
    }
}
