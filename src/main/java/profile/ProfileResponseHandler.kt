/*
 * Reacts to a LiveData emission in a way chosen by the integer type given at construction. Type 0
 * refreshes the profile views, type 1 shows the switch-account sheet built from a linked-accounts
 * response, type 2 loads the stored profile picture into the avatar, and any other type logs out.
 * Only type 1 reads the emitted value.
 */
package profile

import android.os.Bundle
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.accounts.LinkedAccounts
import com.gardelia.korek.apis.models.main.initializationresponse.Profile
import com.gardelia.korek.mainPage.accounts.SwitchAccountBottomSheet
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import com.google.gson.Gson
import coil.Coil
import coil.request.ImageRequest
import app.json.ActivityHelper
import app.json.DeviceUtils
import app.core.MultiTypeHandler
import app.prefs.PrefsMigration

class ProfileResponseHandler(private val fragment: ProfileFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                fragment.populateProfile()
            }
            1 -> {
                // A value that is not an ApiDataModel throws ClassCastException here.
                val apiResp3 = p1 as ApiDataModel<*, LinkedAccounts?>
                // A missing response gives a null list.
                val list = apiResp3.response?.list

                val linkedAccBottomSheet = SwitchAccountBottomSheet()
                val bundle = Bundle()
                // A null list, from a missing response, is written as the JSON null.
                bundle.putString("ARG_ACCOUNTS", DeviceUtils.toJson(list))
                linkedAccBottomSheet.arguments = bundle
                // The listener is set before show, so the sheet can report a choice back to the
                // fragment.
                linkedAccBottomSheet.setListener(MultiTypeHandler(linkedAccBottomSheet, 18, fragment))
                linkedAccBottomSheet.show(fragment.childFragmentManager, "")

            }

            2 -> {
                // With no stored profile, "{}" gives a Profile with null fields, so an empty
                // string is loaded; stored text that is not valid JSON throws.
                val image = Gson().fromJson(
                    PrefsMigration.setupPrefs.getString("com.gardelia.korek.pref_my_mini_profile_key", "{}"),
                    Profile::class.java
                ).profilePicture ?: ""
                // Load the cached profile picture into the avatar view
                val profileImage = fragment.binding.profileImage
                val imageLoader = Coil.imageLoader(profileImage.context)
                val request = ImageRequest.Builder(profileImage.context)
                request.data(image)
                request.target(profileImage)
                // enqueue returns at once, and the image is set on the view when loading finishes.
                imageLoader.enqueue(request.build())
            }

            else -> {
                // Any type other than 0, 1 or 2 logs the user out.
                ActivityHelper.logOut(fragment.requireActivity())
            }
        }
     
    }
}
