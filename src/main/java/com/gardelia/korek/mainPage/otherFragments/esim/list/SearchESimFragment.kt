package com.gardelia.korek.mainPage.otherFragments.esim.list

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentSearchESimBinding
import com.google.android.material.textfield.v_2
import dagger.hilt.android.AndroidEntryPoint
import esimsearch.ESimsAdapter
import esimsearch.SearchClickActions
import esimsearch.SimsDataHandler
import observers.ObserverAdapter
import app.locale.setClickListenerSafe as onClick
import app.locale.setVisible as showIf

/**
 * Search screen for eSIMs, with a numeric search field, filter and submit buttons, and a list fed
 * from simsLiveData.
 */
@AndroidEntryPoint
class SearchESimFragment : Hilt_SearchESimFragment<ESimsViewModel>(0) {

    val binding : FragmentSearchESimBinding by t_2(FragmentSearchESimBinding::class.java, this)

    private val esimsViewModel: ESimsViewModel by viewModels()
    override fun getViewModel(): ESimsViewModel = esimsViewModel
    val mainViewModel: MainViewModel by activityViewModels()

    override fun getContentView(): View  = binding.root
    lateinit var _adapter : ESimsAdapter
    override fun onStatusError(code: StatusCode) {
        showStatusError(code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so the same adapter instance is reused
        // each time the view is recreated.
        _adapter = ESimsAdapter()
    }
    override fun onStart() {
        super.onStart()
        binding.searchInput.inputTextView?.imeOptions = EditorInfo.IME_ACTION_DONE
        // Added in onStart and removed in onStop, so text changes only reach the watcher while
        // started and it is never attached twice.
        binding.searchInput.customText.addTextChangedListener(searchTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.searchInput.customText.removeTextChangedListener(searchTextWatcher)
    }
    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens a numeric keyboard for the search field.
        binding.searchInput.customText.inputType = InputType.TYPE_CLASS_NUMBER
        // Bound to viewLifecycleOwner so the observer goes away with the view and is not
        // duplicated when the view is recreated.
        esimsViewModel.simsLiveData.observe(viewLifecycleOwner, ObserverAdapter(18, SimsDataHandler(this@SearchESimFragment, 0)))
        binding.searchByFiltersBtn.onClick(SearchClickActions(this@SearchESimFragment,0))
        binding.submitBtn.onClick(SearchClickActions(this@SearchESimFragment,1))
        binding.recyclerView.adapter = _adapter
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.showIf(isLoading)
    }

    /**
     * Held in a field so the same instance added in onStart can be removed in onStop.
     */
    private val searchTextWatcher = v_2(14,this)
}
