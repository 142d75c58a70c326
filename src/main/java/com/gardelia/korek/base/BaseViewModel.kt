package com.gardelia.korek.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.helpers.CodeReader
import app.jobs.CancellableJob
import app.linkedaccounts.AccountType
import app.linkedaccounts.UserType
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import kotlinx.coroutines.Dispatchers

/**
 * Shared model state for BaseFragment: status, event, loading and message LiveData, plus the jobs
 * cancelled when the model is cleared.
 */
open class BaseViewModel:ViewModel() {

    open val tag = "cachr4"

    fun setMessage(message:String?){
        messageLiveData.value = message
    }
    fun setError(error:String?){
        errorLiveData.value = error
    }
    val loadingState = MutableLiveData(false)
    var userType = AccountType.UNKOWN
    /**
     * Read once when the model is constructed. Later preference changes are not reflected.
     */
    val isSubscriber = PrefsMigration.setupPrefsRef.getInt("com.gardelia.korek.pref_user_type_key", 3).let { UserType.values().find { type -> it == type.code} }   == UserType.SUBSCRIBER

    val errorLiveData = MutableLiveData<String?>(null)
    val messageLiveData = MutableLiveData<String?>(null)

    val jobs = HashMap<String, CancellableJob>()

    /**
     * Only jobs still in the map are cancelled. A job replaced under the same key is not.
     */
    override fun onCleared() {

        for ((_, it) in jobs)
            it.cancel(null)
    }
    val statusLiveData = MutableLiveData<Boolean?>(null)
    /**
     * Failures as StatusCode. Has no initial value, so observers fire only after the first is posted.
     */
    val eventLiveData = MutableLiveData<StatusCode?>()

    /** Runs one repository request off the main thread; the LiveData gives its result once. */
    fun <Q, R> callApi(request: suspend (Q) -> R, body: Q): LiveData<R> = liveData(Dispatchers.IO) { emit(request(body)) }

    val helper = CodeReader(this)
    val exceptionHandler get() = helper


    companion object{
        // httpCode is parsed from the cause's message. A missing cause or non-numeric text gives
        // null. A null tag becomes an empty string, which BaseFragment then replaces with its
        // class name.
        fun Result.Failure<*>.toStatusCode(tag:String?)= StatusCode(code = null, httpCode = this.throwable.cause?.message?.toIntOrNull(), message = throwable.message).apply {
            this.tag = tag ?: ""
        }
        // The same mapping in call form, for callers that name the failure as an argument.
        @JvmStatic
        fun toStatusCode(failure: Result.Failure<*>, tag: String?) = failure.toStatusCode(tag)
    }

    fun toStatusCode(failure: Result.Failure<*>, tag: String?) = Companion.toStatusCode(failure, tag)

}
