/*
 * Screen for searching eSIM numbers, with a numeric digits field, two buttons, a loader and a
 * recycler list. ESimsViewModel is scoped to this fragment, while MainViewModel is shared with the
 * activity. Once the view exists, simsLiveData is observed through an ESimResponseHandler. The
 * buttons get ESimClickListener instances with indexes 0 and 1, and the adapter made in onCreate
 * is attached. The text watcher lives only between onStart and onStop.
 */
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
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import esim3.ESimClickListener
import esim3.ESimNumbersAdapter
import esim3.ESimResponseHandler
import app.locale.hide
import app.locale.setClickListenerSafe as onClick
import app.locale.setVisible as showIf

@AndroidEntryPoint
class SearchESimFragment : Hilt_SearchESimFragment<ESimsViewModel>(0) {

    val binding : FragmentSearchESimBinding by t_2(FragmentSearchESimBinding::class.java, this)

    val viewModel = viewModels<ESimsViewModel>()
    override fun getViewModel(): ESimsViewModel = viewModel.value
    val mainViewModel = activityViewModels<MainViewModel>()

    override fun getContentView(): View  = binding.root
    lateinit var _adapter : ESimNumbersAdapter
    override fun onStatusError(code: StatusCode) {
        showStatusError(code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is made once per fragment instance, not per view, so the same adapter is
        // reattached when the view is recreated; reading _adapter before onCreate throws.
        _adapter = ESimNumbersAdapter()
    }
    override fun onStart() {
        super.onStart()
        // The keyboard shows a Done action instead of moving to another field.
        binding.digitsEt.customText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.digitsEt.customText.addTextChangedListener(searchTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        // Removal pairs with the add in onStart; TextView keeps duplicate watchers, so skipping
        // this would stack one more copy on every restart.
        binding.digitsEt.customText.removeTextChangedListener(searchTextWatcher)
    }

    override fun onDestroyView() {
        // The binding delegate has already dropped this view's binding here, so the view is bound anew.
        FragmentSearchESimBinding.bind(requireView()).recyclerView.adapter = null
        super.onDestroyView()
    }
    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only digits can be typed in the search field.
        binding.digitsEt.customText.inputType = InputType.TYPE_CLASS_NUMBER
        // Observing with viewLifecycleOwner ends with the view; null values are skipped, and each
        // non-null model goes to a newly built handler.
        viewModel.value.simsLiveData.observe(viewLifecycleOwner, Observer { it?.let(ESimResponseHandler(this@SearchESimFragment, 0)) })
        binding.firstButton.onClick(ESimClickListener(this@SearchESimFragment,0))
        binding.secondButton.onClick(ESimClickListener(this@SearchESimFragment,1))
        binding.recyclerView.adapter = _adapter
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.showIf(isLoading)
    }

    /**
     * A single watcher instance is kept so that removeTextChangedListener finds the object that
     * was added.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A new entry clears the error of the last search.
            binding.tvNumberError.hide()
        }
    }
}
