/*
 * Collects a feedback title and body, lets the user attach images, and submits them. Picked images
 * reach uploadAttachment one Uri at a time, and on the submit click the attachments row supplies
 * their links to the request. The two text watchers are added in onStart and removed in onStop.
 * While a field holds text they switch backPressedCallback on. Submitting sets the view model's
 * loading flag, and onLoadingChanged mirrors that flag onto the loader.
 */
package com.gardelia.korek.mainPage.otherFragments.feedback.form

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.ViewBindingDelegate
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.context.UiAction
import widgets.ListSection
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import app.callbacks2.MultiDispatchCallback
import app.feedback.FeedbackFormCallback
import app.feedback.submitFeedbackSuspend
import com.gardelia.korek.apis.models.menu.feedback.feedback.SubmitFeedbackReq
import app.locale.setClickListenerSafe
import app.locale.setVisible

@AndroidEntryPoint
class FeedbackFormFragment : Hilt_FeedbackFormFragment<FeedbackFormViewModel>(0), ListSection {

    /**
     * Every view lookup below goes through this binding, and getContentView returns its root.
     */
    val binding by ViewBindingDelegate(FragmentFeedbackBinding::class.java, this)

    /**
     * Scoped to the activity, so fragments of the same activity get the same instance. viewModel
     * below is scoped to this fragment alone.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    internal val viewModel: FeedbackFormViewModel by viewModels()

    /**
     * Hands the fragment-scoped view model, not the activity one, to the base class.
     */
    override fun getViewModel() = viewModel

    /** A message about the form, shown in the failure dialog. */
    fun showMessage(message: String?) = showRetrySnackbar(message)

    /**
     * GetMultipleContents yields a list of Uris, which is empty when the user cancels, so nothing
     * is uploaded then. Picking three images starts three separate uploads.
     */
    val attachmentPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { childUris ->
            childUris.forEach { uploadAttachment(it) }
        }

    /** Runs the photo source dialog's choice (the camera or the gallery) and uploads the picture it returns. */
    val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiDispatchCallback(1, this))

    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabled before re-dispatching, so the dispatcher passes the press on to the next
            // callback or the default back action instead of calling this one again.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    // Back handling is only intercepted while the form holds text
    private val headerTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Reads only this field, so emptying the title turns interception off even while the
            // body still holds text. The body watcher does the same for its own field.
            backPressedCallback.isEnabled = !s.isNullOrEmpty()
        }
    }
    private val bodyTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            backPressedCallback.isEnabled = !s.isNullOrEmpty()
        }
    }

    override fun getContentView(): View = binding.root

    /**
     * Sends a picked image with the upload call (MultiDispatchCallback's picker-result branch); the
     * name the server gives it (ResultCallback 26) is the link the attachments row shows and sends.
     */
    fun uploadAttachment(uri: Uri) =
        MultiDispatchCallback(1, this).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().setData(uri)))

    /** The add button of the attachments row opens the picker for images. */
    override fun invokeInteraction(action: UiAction) {
        // Every other action is ignored.
        if (action == UiAction.AddAttachment.Click) attachmentPickerLauncher.launch("image/*")
    }

    override fun onStatusError(code: StatusCode) {
        // Passes the code straight to showStatusError, with no handling specific to this screen.
        showStatusError(code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts disabled because both fields start empty. Registering with this fragment as the
        // owner ties the callback to the fragment's lifecycle, so it is dropped when the fragment
        // is destroyed.
        backPressedCallback.isEnabled = false
        activity?.onBackPressedDispatcher?.addCallback(
            this, backPressedCallback
        )
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removals in onStop, so each start adds each watcher exactly once.
        binding.editText.customText.addTextChangedListener(headerTextWatcher)
        binding.editBox.customText.addTextChangedListener(bodyTextWatcher)
    }


    override fun onStop() {
        super.onStop()
        binding.editText.customText.removeTextChangedListener(headerTextWatcher)
        binding.editBox.customText.removeTextChangedListener(bodyTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The attachments row reports its actions back through invokeInteraction.
        binding.attachments.interaction = this
        binding.button.setClickListenerSafe {
            // The title is checked first, and when it is empty the body is not checked, so at most
            // one error shows per click. For example, with both fields empty only the title gets
            // the required error.
            if (binding.editText.customText.text.isNullOrEmpty()) {
                binding.editText.customText.error = getString(R.string.required)
                return@setClickListenerSafe
            }
            if (binding.editBox.customText.text.isNullOrEmpty()) {
                binding.editBox.customText.error = getString(R.string.required)
                return@setClickListenerSafe
            }
            // Both fields hold text: the form goes out with the uploaded attachments' links.
            val req = SubmitFeedbackReq(binding.editText.customText.text.toString(),
                binding.editBox.customText.text.toString(), binding.attachments.getAttachmentsLinks())
            // Set before the request goes out, so the loader shows while it runs.
            viewModel.isLoading.value = true
            // Observed with the view's lifecycle, so results stop arriving once the view is
            // destroyed. Each click adds a new observation.
            viewModel.submitFeedbackSuspend(SubmitFeedbackReq::class.simpleName, req, viewModel.repository)
                .observe(viewLifecycleOwner) { FeedbackFormCallback(this, 0).invoke(it) }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // True shows the loader and false hides it.
        binding.loader.setVisible(isLoading)
    }

}
