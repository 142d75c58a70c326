/*
 * Runs the referral code fetch on Dispatchers.Default with the view model's exception handler.
 */
package invite.ui

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.referralCodeLauncher(showLoader:Boolean,registrationRepository: ApiRepository,returnData:MutableLiveData<Any>){
    val jKey = "referralCode"
    // An existing Job under this key becomes the parent, so cancelling it stops the fetch; no
    // entry is created here.
    withContext((jobs[jKey]?.let { Dispatchers.Default + it } ?: Dispatchers.Default) + exceptionHandler){
        referralCodeFetchCoroutine(showLoader,this@referralCodeLauncher,registrationRepository,returnData,jKey)
    }
}
