/*
 * Collects an e-mail address for an eSIM QR code, optionally prefilled from ARG_EMAIL. The send
 * button is enabled only while the text matches Android's e-mail pattern, checked once for a
 * prefill and then by a TextWatcher attached from onStart to onStop. With a reference id, a click
 * starts the view model request and hands each non-null response to a dispatcher. Without one, it
 * navigates to the eSIM home page and passes this page as the back target.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.biometric.FragmentViewBindingDelegate
import androidx.navigation.fragment.findNavController
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.FragmentEmailQrCodeBinding
import app.locale.setClickListenerSafe as onClick
import app.locale.setVisible
import app.handlers.CallbackDispatcher

class EmailQrCodeFragment : Hilt_EmailQrCodeFragment<EmailQrCodeViewModel>(0) {
    val binding: FragmentEmailQrCodeBinding by FragmentViewBindingDelegate(FragmentEmailQrCodeBinding::class.java, this)
    internal val viewModel by viewModels<EmailQrCodeViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()
    private var email: String? = null

    /** The eSIM application whose QR code is sent, handed in under ARG_REFERENCE_ID. */
    val referenceId: String? get() = arguments?.getString("ARG_REFERENCE_ID")

    override fun getViewModel() = viewModel

    override fun getContentView(): View = binding.root

    override fun onStatusError(code: StatusCode) = showStatusError(code)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a non-null address is stored, so email stays null when the argument is absent.
        arguments?.apply {
            getString(ARG_EMAIL)?.apply {
                email = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            email?.let {
                emailEditText.customText.setText(it)
                // The watcher is only attached in onStart, after this runs, so setText does not
                // trigger it and the button state for the prefill is set here directly.
                send.setEnabled(Patterns.EMAIL_ADDRESS.matcher(it).matches())
            }
            send.onClick {
                // For a paid eSIM the address gets its QR code; the answer shows the success message.
                referenceId?.let { id ->
                    viewModel.activate(id, emailEditText.getText()).observe(viewLifecycleOwner) { it?.let { model -> CallbackDispatcher(29, this@EmailQrCodeFragment).invoke(model) } }
                    return@onClick
                }
                // Reached only when no reference id was passed in the arguments.
                findNavController().navigate(
                    R.id.action_eMailQrCode_to_page_eSimHome,
                    bundleOf("ARG_GO_BACK_TO" to R.id.page_eMailQrCode)
                )
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Runs on every edit, so the button follows the pattern match of the full current text.
        override fun afterTextChanged(s: Editable) {
            with(binding) {
                val enabled = Patterns.EMAIL_ADDRESS.matcher(s).matches()
                send.setEnabled(enabled)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Adding here and removing in onStop keeps one watcher attached per started period instead
        // of stacking a new one on each restart.
        binding.emailEditText.customText.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.emailEditText.customText.removeTextChangedListener(textWatcher)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
    }

    companion object {
        // Argument key under which the e-mail address is passed
        val ARG_EMAIL: String by lazy { "ARG_EMAIL" }
    }
}
