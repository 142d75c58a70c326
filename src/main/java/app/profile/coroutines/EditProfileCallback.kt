/*
 * Handles results delivered to the profile edit screen, with selector picking the branch. Selector
 * 0 fills the form from the profile JSON stored in preferences and registers further observers,
 * including a selector 2 instance of this class that reloads the picture whenever isOfferExpanded
 * emits. Selector 1 handles the update response that EditProfileClickListener observes.
 */
package app.profile.coroutines

import app.callbacks.FunctionObserver
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Profile
import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileFragment
import com.google.gson.Gson

class EditProfileCallback(
    val fragment: EditProfileFragment,
    val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val b = fragment
        when (selector) {
            0 -> {
                // The cast only checks the type, and a result of any other type throws
                // ClassCastException; the status code itself is never read.
                result as com.gardelia.korek.apis.models.StatusCode
                val myProfile: Profile = Gson().fromJson(
                    PrefsMigration.preferences.getString(
                        "com.gardelia.korek.pref_my_profile_key",
                        "{}"
                    ), Profile::class.java
                )
                // A missing or null value falls back to an empty string, so the phone field is
                // never given null.
                val phoneNumber = PrefsMigration.preferences.getString(
                    "com.gardelia.korek.pref_logged_in_number",
                    ""
                ) ?: ""
                b.mainViewModel.isOfferExpanded.observe(
                    b.viewLifecycleOwner,
                    FunctionObserver(22, EditProfileCallback(b, 2))
                )
                b.binding.apply {
                    b.loadProfileImage(myProfile.firstName, myProfile.lastName, myProfile.profilePicture)
                    // Edit texts are paired with profile fields by position, and
                    // EditProfileClickListener reads these same edit texts back into
                    // UpdateProfileReq in matching order, so a change here must be mirrored there.
                    lastNameEditText.customText.setText(myProfile.firstName)
                    emailEditText.customText.setText(myProfile.lastName)
                    firstNameEditText.customText.setText(myProfile.email)
                    phoneEditText.customText.apply {
                        // With clicks and focus off, the number cannot be edited, and the submit
                        // path never sends it.
                        isClickable = false
                        isFocusable = false
                        setText(phoneNumber)
                    }
                    dateEditText.customText.setText(myProfile.dateOfBirth)
                }
                b.viewModel.firstLiveData.observe(
                    b.viewLifecycleOwner,
                    FunctionObserver(22, SpinnerFillAction(b, myProfile, 0))
                )
                b.viewModel.secondLiveData.observe(
                    b.viewLifecycleOwner,
                    FunctionObserver(22, SpinnerFillAction(b, myProfile, 1))
                )
                b.viewModel.thirdLiveData.observe(
                    b.viewLifecycleOwner,
                    FunctionObserver(22, SpinnerFillAction(b, myProfile, 2))
                )
            }

            1 -> {
                result as ApiDataModel<*, *>
                // The response body is not examined, so any emitted model sets loading and resets
                // the main state.
                b.mainViewModel.showLoading.value = true
                b.mainViewModel.resetState(true)
            }

            else -> {
                // The Boolean is unused; each emission reloads the picture with null names,
                // reading a different Profile type from the mini profile key.
                result as Boolean
                b.loadProfileImage(
                    null,
                    null,
                    Gson().fromJson(
                        PrefsMigration.preferences.getString(
                            "com.gardelia.korek.pref_my_mini_profile_key",
                            "{}"
                        ), com.gardelia.korek.apis.models.main.initializationresponse.Profile::class.java
                    ).profilePicture
                )
            }
        }
    }
}
