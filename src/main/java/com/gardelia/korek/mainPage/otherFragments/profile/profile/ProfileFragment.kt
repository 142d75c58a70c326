/*
 * Profile screen. On creation it fetches the profile from AuthRepository on an IO coroutine into
 * profileData. Once the view exists, it fills the name, number and avatar from the mini profile
 * cached in shared preferences. The biometric switch mirrors a stored preference flag and is reset
 * to that flag whenever a status error arrives. Row taps go to ProfileClickListener, while
 * ProfileResponseHandler observes the fetch status, the main page's initialization state and the
 * offer-expanded flag, all tied to the view lifecycle.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.profile

import android.os.Bundle
import android.view.View

import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import app.survey.adapter.ClickAction
import app.fetch.ProfileCheckedListener
import app.prefs.PrefsMigration
import profile.ProfileClickListener
import profile.ProfileResponseHandler

import coil.load

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.Profile
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentProfileBinding
import com.google.gson.Gson

import images.ImageLoadListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.locale.setClickListenerSafe as doOnClick
import app.locale.setVisible

@dagger.hilt.android.AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<ProfileViewModel>(0) {

    val binding: FragmentProfileBinding by t_2(FragmentProfileBinding::class.java, this)

    val mainViewModel: MainViewModel by activityViewModels()

    internal val viewModel: ProfileViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun getContentView(): View = binding.root

    override fun onLoadingChanged(loading: Boolean) {
        binding.loader.setVisible(loading)
    }

    override fun onStatusError(statusCode: StatusCode) {
        binding.run {
            // Re-reading the stored flag after an error makes the switch show the persisted value
            // rather than the position the user just tapped.
            toggle.isChecked = PrefsMigration.preferences.getBoolean(
                "com.gardelia.korek.pref_is_biometric_enabled", false
            )
        }
        showStatusError(statusCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        model.viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on Dispatchers.IO; fetching in onCreate runs it
            // once per fragment, not once per view.
            model.profileData.postValue(model.registrationRepository.getProfile())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateProfile()
        binding.run {
            toggle.apply {
                // The stored state is set before the listener is attached, so restoring it does
                // not fire ProfileCheckedListener.
                isChecked = PrefsMigration.preferences.getBoolean(
                    "com.gardelia.korek.pref_is_biometric_enabled", false
                )
                setOnCheckedChangeListener(ProfileCheckedListener(1, this@ProfileFragment))
            }

            editProfile doOnClick ProfileClickListener(this@ProfileFragment, 0)
            textLogout doOnClick ProfileClickListener(this@ProfileFragment, 1)
            textDevice doOnClick ProfileClickListener(this@ProfileFragment, 2)
            textDeactivate doOnClick ProfileClickListener(this@ProfileFragment, 3)
            textSwitchAccount doOnClick ProfileClickListener(this@ProfileFragment, 4)
            textSocial doOnClick ClickAction(1)
        }

        viewModel.profileData.observe(viewLifecycleOwner, ProfileResponseHandler(this, 0))
        // after a switch to a linked account the main page loads that account's data in place
        viewModel.accountSwitched.observe(viewLifecycleOwner) { if (it) mainViewModel.refresh(true) }
        // the main page's data keeps the mini profile that the page shows: the account's own after a switch
        mainViewModel.initializationState.observe(viewLifecycleOwner, ProfileResponseHandler(this, 0))
    }

    fun populateProfile() {
        // This observer is bound to viewLifecycleOwner, so it ends when the view is destroyed.
        mainViewModel.isOfferExpanded.observe(viewLifecycleOwner, ProfileResponseHandler(this, 2))

        // The "{}" default lets Gson build a Profile even when no mini profile has been stored.
        val profile: Profile = Gson().fromJson(
            PrefsMigration.preferences.getString("com.gardelia.korek.pref_my_mini_profile_key", "{}"),
            Profile::class.java
        )

        val avatarProfile: Profile = Gson().fromJson(
            PrefsMigration.preferences.getString("com.gardelia.korek.pref_my_mini_profile_key", "{}"),
            Profile::class.java
        )

        val firstName = avatarProfile?.firstName
        val first = if (!firstName.isNullOrEmpty()) firstName.firstOrNull() else null
        val lastName = avatarProfile?.lastName
        // Initials: "Ann" and "Bell" give "AB", "Ann" with a null or empty last name gives "A",
        // and a null or empty first name gives "".
        val letters = if (first != null) {
            if (!lastName.isNullOrEmpty()) {
                "$first${lastName.firstOrNull() ?: ""}"
            } else if (first.toString().isNotEmpty()) {
                first.toString()
            } else {
                ""
            }
        } else {
            ""
        }

        binding.profileImage.load(avatarProfile?.profilePicture) {
            // The initials computed above go to the image request's listener together with the
            // fragment.
            listener(ImageLoadListener(this@ProfileFragment, 16, letters))
        }

        binding.nameText.text = "${profile.firstName} ${profile.lastName}"
        // orEmpty turns a null preference result into an empty string, so the text view never
        // shows "null".
        binding.emailText.text = PrefsMigration.preferences
            .getString("com.gardelia.korek.pref_logged_in_number", "").orEmpty()
    }
}
