/*
 * Loads the blocked-number list as soon as the view model is created. The list saved in the
 * encrypted account preferences is published to blockedNumbers at once. A coroutine then fetches a
 * fresh list from the repository on the IO dispatcher, saves it under the same key and posts it.
 * Both the read and the write build their key with b_2.q(tag, "getBlockedList").
 */
package com.gardelia.korek.mainPage.otherFragments.profile.controls.blockedNumbers

import com.gardelia.korek.apis.models.data
import android.support.v4.media.b_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.BlockedNumber
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import app.network.ApiRepository
import androidx.security.crypto.EncryptedSharedPreferences

@HiltViewModel
class BlockedNumberViewModel @Inject constructor(mainRepository: ApiRepository) :
    BaseViewModel() {


    val blockedNumbers = MutableLiveData<List<BlockedNumber>?>()
    init {
        // The cached list is shown first; the request below refreshes it
        val blocedNumbersPref = PrefsHelper.getList(PrefsMigration.accountsPrefs as EncryptedSharedPreferences, b_2.q(tag, "getBlockedList"),BlockedNumber::class.java)
        // setValue is used here but postValue inside the IO block, because setValue is only
        // allowed on the main thread.
        blockedNumbers.value=blocedNumbersPref
        jobs["getBlockedList"]?.cancel()
        jobs["getBlockedList"] = Job()


        viewModelScope.launch {
            withContext(Dispatchers.IO){
                val response = mainRepository.getBlockedNumbers(
                )
                val blackList = response.data?.list
                // When the response has no data or no list, both the cache and the LiveData keep
                // the cached value.
                if (blackList != null) {
                    PrefsHelper.setList(PrefsMigration.accountsPrefs as EncryptedSharedPreferences, b_2.q(tag, "getBlockedList"), blackList)
                    blockedNumbers.postValue(blackList)
                }
            }

        }

    }



}
