/*
 * Handles clicks on the enter-number screen. Kind 0 navigates to the login destination, and any
 * other kind checks the typed phone number and sends a sign-up request. The checks run in a fixed
 * order (connectivity, empty, blank, length) and stop at the first one that fails, showing a
 * snackbar or a field error. A valid number is sent from a liveData coroutine on the IO
 * dispatcher, tracked by a job in the view model's job map. Each emitted response is observed on
 * the fragment's view lifecycle and navigates to the pincode screen through an
 * EnterNumberToPincodeAction.
 */
package registration.enternumber

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.SignUpReq
import com.gardelia.korek.apis.models.SignUpResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.enterNumberFragment.EnterNumberFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import app.json.NetworkHelpers
import app.prefs.PrefsHelper
import snackbar.Snackbars
import app.text.ViewHelpers

class EnterNumberClickListener(private val fragment: EnterNumberFragment, private val kind: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The flag is cleared before navigating, so later clicks do nothing until
                // something sets resumed back to true.
                if (fragment.resumed) {
                    fragment.resumed = false // Guard against double (or more) clicks.

                    fragment.findNavController().navigate(R.id.action_registerfrag_to_login, null, null)
                }
            }
            else -> {
                val context = fragment.context
                // When the fragment has no context, the online check is skipped and the checks
                // continue.
                if (context != null && !NetworkHelpers.isOnline(context))
                    Snackbars.make(R.string.error_no_internet_available, fragment.binding.root).show()
                else if (fragment.binding.phoneNumberEditText.text.length == 0)
                    ViewHelpers.showError(fragment.binding.labelTextView, fragment.binding.phoneNumberEditText, fragment.getString(R.string.please_enter_phone_number))
                else if (fragment.binding.phoneNumberEditText.text.isBlank())
                    ViewHelpers.showError(fragment.binding.labelTextView, fragment.binding.phoneNumberEditText, fragment.getString(R.string.general_enter_mobile))
                else if (fragment.binding.phoneNumberEditText.isLengthValid()) {
                    // Both branches send the same request; only the non-1 branch also stores
                    // pinCode and referralCode and sets isLinked to false.
                    if (fragment.registrationViewModel.mode == 1) {
                        val viewModel = fragment.viewModel

                        val req = SignUpReq(msisdn = fragment.binding.phoneNumberEditText.customText.text.toString())
                        // The qualified class name keys both the view model's job map and the
                        // preference keys, so every sign-up request shares one slot.
                        val tag = SignUpReq::class.qualifiedName
                        // Replace any running request of the same type with a fresh job.
                        if (tag != null) {
                            // Cancelling the previous job stops any sign-up still in flight before
                            // the new one starts; Job() returns a CompletableJob, which the cast
                            // at the end of the block relies on.
                            viewModel.jobs[tag]?.cancel()
                            viewModel.jobs[tag] = Job()
                        }
                        // Set synchronously on the main thread; the coroutine lowers it with
                        // postValue because it runs on IO.
                        viewModel.statusLiveData.value = true
                        // The job is null only when the tag is null, and then the coroutine runs
                        // on plain Dispatchers.IO.
                        val job = viewModel.jobs[tag]
                        // With useCache false, the cached-response read and the response write
                        // below do not run on this path.
                        val useCache = false
                        val showLoader = true

                        // The 5000 ms timeout keeps the block running for five seconds after the
                        // last observer goes inactive before the block is cancelled.
                        liveData<ApiDataModel<SignUpReq, SignUpResp>>((job?.let { Dispatchers.IO + it } ?: Dispatchers.IO) + viewModel.exceptionHandler, 5000L) {
                            // Serve the cached response first when caching is on.
                            if (useCache && tag != null) {
                                val language = PrefsHelper.preferences.getString("com.gardelia.korek.pref_device_language_selected", PrefsHelper.defaultLocale.toString())
                                        ?: PrefsHelper.defaultLocale.toString()
                                // The cache key joins the view model tag, the request tag and the
                                // selected language, falling back to the default locale.
                                val key = viewModel.tag + tag + language
                                val cached = if (PrefsHelper.preferences.contains(key))
                                    Gson().fromJson(PrefsHelper.preferences.getString(key, "{}"), SignUpResp::class.java) as SignUpResp
                                else null
                                if (cached != null)
                                    emit(ApiDataModel(req, cached))
                            }
                            // This suspends until the repository returns one of the Result cases
                            // handled below.
                            val result = viewModel.registrationRepository.registerNewAccount(req = req)
                            if (showLoader)
                                viewModel.statusLiveData.postValue(false)
                            when (result) {
                                is Result.Caching -> {
                                    if (tag != null) {
                                        val language = PrefsHelper.preferences.getString("com.gardelia.korek.pref_device_language_selected", PrefsHelper.defaultLocale.toString())
                                                ?: PrefsHelper.defaultLocale.toString()
                                        val key = viewModel.tag + tag + language
                                        val cached = if (PrefsHelper.preferences.contains(key))
                                            Gson().fromJson(PrefsHelper.preferences.getString(key, "{}"), SignUpResp::class.java) as SignUpResp
                                        else null
                                        if (cached != null)
                                            emit(ApiDataModel(req, cached))
                                    }
                                }
                                is Result.Failure -> viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, tag))
                                is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
                                is Result.Success -> {
                                    // This emit triggers the observer, which navigates to the
                                    // pincode screen.
                                    emit(ApiDataModel(req, result.value))
                                    if (tag != null) {
                                        val editor = PrefsHelper.preferences.edit()
                                        val language = PrefsHelper.preferences.getString("com.gardelia.korek.pref_device_language_selected", PrefsHelper.defaultLocale.toString())
                                                ?: PrefsHelper.defaultLocale.toString()
                                        // The timestamp key is "lastTs" plus the tag and language,
                                        // without the view model tag that the cache key carries.
                                        editor.putLong("lastTs" + tag + language, System.currentTimeMillis()).apply()
                                    }
                                    if (useCache && tag != null) {
                                        val editor = PrefsHelper.preferences.edit()
                                        val language = PrefsHelper.preferences.getString("com.gardelia.korek.pref_device_language_selected", PrefsHelper.defaultLocale.toString())
                                                ?: PrefsHelper.defaultLocale.toString()
                                        editor.putString(viewModel.tag + tag + language, Gson().toJson(result.value)).apply()
                                    }
                                }
                            }
                            (viewModel.jobs[tag] as CompletableJob?)?.complete()
                        }.observe(fragment.viewLifecycleOwner, Observer { model: ApiDataModel<SignUpReq, SignUpResp> ->
                            val nextResendDuration = model.response?.nextResendDuration
                            // A missing resend duration becomes 0, the password is empty, and both
                            // flags are true.
                            fragment.findNavController().navigate(EnterNumberToPincodeAction(nextResendDuration ?: 0, model.request?.msisdn, "", true, true))
                        })
                    } else {
                        val viewModel = fragment.viewModel

                        val req = SignUpReq(msisdn = fragment.binding.phoneNumberEditText.customText.text.toString())
                        val tag = SignUpReq::class.qualifiedName
                        // Replace any running request of the same type with a fresh job.
                        if (tag != null) {
                            viewModel.jobs[tag]?.cancel()
                            viewModel.jobs[tag] = Job()
                        }
                        viewModel.statusLiveData.value = true
                        val job = viewModel.jobs[tag]

                        // signUpFetch receives the tag, the request, the view model, its
                        // repository and this liveData scope to emit into.
                        liveData((job?.let { Dispatchers.IO + it } ?: Dispatchers.IO) + viewModel.exceptionHandler, 5000L,
                        ) { signUpFetch(tag, true, req, false, viewModel, viewModel.registrationRepository, this) }.observe(fragment.viewLifecycleOwner, Observer { model: ApiDataModel<SignUpReq, SignUpResp> ->
                            fragment.registrationViewModel.pinCode = model.response?.uid.toString()
                            // This reads the field as it is when the response arrives, not the
                            // value captured in req.
                            fragment.registrationViewModel.referralCode = fragment.binding.phoneNumberEditText.customText.text.toString()
                            val nextResendDuration = model.response?.nextResendDuration
                            fragment.findNavController().navigate(EnterNumberToPincodeAction(nextResendDuration ?: 0, model.request?.msisdn, "", true, false))
                        })
                    }
                } else {
                    // Reached when the length check fails: the label gets the message and the
                    // keyboard is hidden.
                    ViewHelpers.setTextAndHideKeyboard(fragment.binding.labelTextView, fragment.getString(R.string.general_enter_mobile))
                    Snackbars.make(R.string.general_enter_mobile, fragment.binding.root).show()
                }
            }
        }
    }
}
