/*
 * Loads the form data into profile and sends the new profile. unlinked and linked both build an
 * AddProfileReq, with confirmPassword equal to password and idLocation converted by toString (null
 * stays null), and pass it to addProfile. The unlinked request takes its number from the
 * registration number pref, while the linked one sends a uid instead.
 */
package com.gardelia.korek.registration.fragments.completeProfile

import app.network.AuthRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.prefs.PrefsMigration
import app.profile.load.collectAddProfile
import com.gardelia.korek.apis.models.AddProfileReq
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.profile.load_data.LoadDataReq
import com.gardelia.korek.apis.models.profile.load_data.LoadDataResp
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CompleteProfileViewModel @Inject constructor(
    val registrationRepository: AuthRepository,
) : BaseViewModel() {
    /**
     * The form's data (locations, genders) once loaded; the fragment observes it.
     */
    val profile = MutableLiveData<LoadDataResp?>()

    fun onLoadData(data: ApiDataModel<LoadDataReq, LoadDataResp>) {
        // postValue is used because it accepts values from a background thread, such as the IO
        // dispatcher the fragment loads on.
        profile.postValue(data.response)
    }

    /** Creates the profile of the number being registered, with the password chosen before. */
    fun unlinked(
        firstName: String, lastName: String, email: String?, dateOfBirth: String, genderId: String,
        idLocation: Any?, password: String, invitationCode: String?,
    ) = addProfile(
        AddProfileReq(
            firstName = firstName, lastName = lastName, email = email, password = password,
            confirmPassword = password, dateOfBirth = dateOfBirth, genderId = genderId,
            idLocation = idLocation?.toString(), invitationCode = invitationCode,
            number = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_reg_number", ""),
        )
    )

    /** As unlinked, for a number added to an account, named by its registration uid. */
    fun linked(
        firstName: String, lastName: String, email: String?, dateOfBirth: String, genderId: String,
        idLocation: Any?, password: String, invitationCode: String?, uid: String,
    ) = addProfile(
        AddProfileReq(
            firstName = firstName, lastName = lastName, email = email, password = password,
            confirmPassword = password, dateOfBirth = dateOfBirth, genderId = genderId,
            idLocation = idLocation?.toString(), invitationCode = invitationCode, uid = uid,
        )
    )

    /**
     * loadingState is set as soon as this is called. The liveData block runs collectAddProfile
     * only while the returned LiveData has an active observer, so the request is sent only if the
     * caller observes it.
     */
    private fun addProfile(request: AddProfileReq): LiveData<ApiDataModel<*, *>> {
        loadingState.value = true
        return liveData { collectAddProfile(AddProfileReq::class.simpleName, request, this@CompleteProfileViewModel, registrationRepository) }
    }
}
