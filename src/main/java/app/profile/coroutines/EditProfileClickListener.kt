/*
 * Handles clicks on the profile edit screen. On submit, it checks connectivity and validates the
 * form fields in order. It then builds an UpdateProfileReq from the edit texts, the spinners and
 * stored preferences, and runs ProfileResultHandler inside a liveData builder. That request runs
 * under a per-request Job kept in the view model's jobs map, and its emitted result goes to
 * EditProfileCallback selector 1.
 */
package app.profile.coroutines

import android.view.View
import androidx.lifecycle.liveData
import snackbar.SnackbarHelper
import app.callbacks.FunctionObserver
import app.json.NetworkHelpers
import app.prefs.PrefsMigration
import app.locale.setTextAndHideKeyboard
import app.validation.isEmptyField
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.Profile
import com.gardelia.korek.apis.models.UpdateProfileReq
import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileFragment
import com.google.gson.Gson
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.session2.LinkedAccounts2
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.UpdateProfileResp

/**
 * selector 0 validates and submits the form, 1 opens the password change, 2 resets main state, and any other
 * value sets isLoading.
 */
class EditProfileClickListener(
    val fragment: EditProfileFragment,
    val selector: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val b = fragment
        when (selector) {
            0 -> {
                // When offline, nothing is validated or sent; only a snackbar appears.
                if (NetworkHelpers.isOnline(b.requireContext())) {
                    b.binding.apply {
                        // Only the first branch whose condition holds runs, so one problem is
                        // reported per click, and the request is built only when every check
                        // passes.
                        when {
                            isEmptyField(lastNameEditText.customText, tvFirstnameError) -> {
                                SnackbarHelper.show(
                                    b.requireContext(),
                                    b.getString(2132017703),
                                    rootLayout
                                )
                            }

                            isEmptyField(emailEditText.customText, tvLastnameError) -> {
                                SnackbarHelper.show(
                                    b.requireContext(),
                                    b.getString(2132017704),
                                    rootLayout
                                )
                            }

                            firstNameEditText.text.isNotEmpty() && !firstNameEditText.text.isBlank() && !Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")
                                .matcher(firstNameEditText.text)
                                .matches() -> {
                                tvEmailError.setTextAndHideKeyboard(b.getString(2132017701))
                            }

                            dateEditText.text.isEmpty() || dateEditText.text.isBlank() -> {
                                tvDobError.setTextAndHideKeyboard(b.getString(2132018097))
                            }

                            else -> {
                                val model = b.viewModel
                                // Empty optional texts and an empty stored language become null.
                                // Spinner ids are null when a spinner has no adapter or no
                                // selection, and when no profile is stored the "{}" default parses
                                // to a profile without a language.
                                val updateProfileReq = UpdateProfileReq(
                                    PrefsMigration.preferences.getString(
                                        "com.gardelia.korek.pref_user_profile_code",
                                        ""
                                    )!!, LinkedAccounts2.getUserId(), lastNameEditText.text,
                                    emailEditText.text,
                                    null,
                                    firstNameEditText.text.ifEmpty { null },
                                    dateEditText.text.ifEmpty { null },
                                    idLocation = firstSpinner.spinnerAdapter?.selectedItem()?.spinnerID,
                                    profilePicture = null,
                                    genderId = thirdSpinner.spinnerAdapter?.selectedItem()?.spinnerID,
                                    userIdLanguage = Gson().fromJson(
                                        PrefsMigration.preferences.getString(
                                            "com.gardelia.korek.pref_my_profile_key",
                                            "{}"
                                        ), Profile::class.java
                                    ).userIdLanguage?.ifEmpty { null },
                                    simIdLanguage = secondSpinner.spinnerAdapter?.selectedItem()?.spinnerID
                                )
                                val jobKey = UpdateProfileReq::class.simpleName
                                val jobs = model.jobs
                                // a new request replaces the job of a still running one
                                if (jobKey != null) {
                                    // Cancelling the previous Job stops the request started under
                                    // it, so only the newest submit can still deliver a result.
                                    jobs[jobKey]?.cancel(null)
                                    jobs[jobKey] = Job()
                                }
                                model.statusLiveData.value = true
                                // Adding the stored Job makes it the parent of the request, which
                                // lets the cancellation above reach it; without a key the request
                                // has no such parent.
                                val context = jobKey?.let { jobs[it] }?.let { Dispatchers.Default + it }
                                    ?: Dispatchers.Default
                                // The block starts once the view lifecycle observer is active and
                                // is cancelled if no observer stays active for 5000 ms; exceptions
                                // it throws go to the view model's handler.
                                liveData<ApiDataModel<*, UpdateProfileResp>>(context + model.exceptionHandler, 5000L) {
                                    ProfileResultHandler(jobKey, updateProfileReq, model, model.registrationRepository).run(this)
                                }.observe(b.viewLifecycleOwner, FunctionObserver(22, EditProfileCallback(b, 1)))
                            }
                        }
                    }
                } else {
                    SnackbarHelper.show(
                        b.requireContext(),
                        b.getString(2132017941),
                        b.binding.rootLayout
                    )
                }
            }

            // Selectors other than 0 skip the connectivity check.
            1 -> b.mainViewModel.openScreen(R.id.changePasswordFragment)
            2 -> b.mainViewModel.resetState(true)
            else -> {
                b.mainViewModel.isLoading.value = true
            }
        }
    }
}
