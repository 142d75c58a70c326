/*
 * Hosts a screen built from FragmentRedeemVoucherBinding: a text input, an action view and a
 * loader. The text watcher is attached in onStart and removed in onStop, so it reacts only while
 * the fragment is started. The click handler is installed once per view in onViewCreated. Loading
 * changes drive the loader's visibility, and a status error hides the loader before the error is
 * shown.
 */
package com.gardelia.korek.mainPage.otherFragments.blue_voucher

import android.os.Bundle
import android.view.View

import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.gardelia.korek.MainViewModel
import app.tasks.ClickDispatcher
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentRedeemVoucherBinding
import com.google.android.material.textfield.v_2

import dagger.hilt.android.AndroidEntryPoint

import app.locale.setClickListenerSafe
import app.locale.setVisible

@AndroidEntryPoint
class RedeemVoucherFragment : Hilt_RedeemVoucherFragment<RedeemVoucherViewModel>(0) {
    val binding by t_2(FragmentRedeemVoucherBinding::class.java, this)

    internal val viewModel by viewModels<RedeemVoucherViewModel>()

    override fun getViewModel() = viewModel

    /**
     * Scoped to the host activity, unlike viewModel, which lives only as long as this fragment.
     */
    val mainViewModel by activityViewModels<MainViewModel>()

    override fun getContentView(): View = binding.root


    /**
     * The loader is switched off first, so it is hidden when the error appears.
     */
    override fun onStatusError(code: StatusCode) {
        onLoadingChanged(false)
        showStatusError(code)
    }

    // Watches the number field while the fragment is started
    private val amountTextWatcher = v_2(2, this)

    override fun onStart() {
        super.onStart()
        binding.voucherCodeInput.addTextChangedListener(amountTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the add in onStart, so repeated start and stop cycles don't stack duplicate
        // watchers on the input.
        binding.voucherCodeInput.removeTextChangedListener(amountTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The submit button redeems the typed code (ClickDispatcher 14); success returns home.
        binding.actionText.setClickListenerSafe(ClickDispatcher(14, this))
    }

    override fun onLoadingChanged(loading: Boolean) {
        binding.loader.setVisible(loading)
    }
}
