package com.gardelia.korek.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.helpers.CodeReader
import kotlinx.coroutines.Job
import app.linkedaccounts.AccountType
import app.linkedaccounts.UserType
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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

    val jobs = HashMap<String, Job>()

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

    /** The list cached under [key] in the setup store, empty when none is stored. */
    fun <T> getList(key: String, type: Class<T>): List<T> = PrefsHelper.getList(PrefsMigration.setupPrefsRef, tag + key, type)

    fun <T> saveList(list: List<T>?, key: String) = PrefsHelper.setList(PrefsMigration.setupPrefsRef, tag + key, list)

    /** Runs [block] off the main thread under [key], unless the job last started under that key still runs. */
    fun launchAfreshOrRunning(key: String, block: suspend () -> Unit) {
        if (jobs[key]?.isActive == true) return
        jobs[key] = viewModelScope.launch(Dispatchers.IO) { block() }
    }

    /** Reports a failed or refused request on eventLiveData; a success or cached answer reports nothing. */
    fun onFail(response: Result<*>) {
        when (response) {
            is Result.Failure -> eventLiveData.postValue(response.toStatusCode(tag))
            is Result.ServerFailure -> eventLiveData.postValue(response.statusCode)
            else -> Unit
        }
    }

    /**
     * Posts a successful answer to [liveData] with its request and keeps it under the tag, [key]
     * and language for the next cached start; failures go to [onFail].
     */
    fun <R, V> postResult(liveData: MutableLiveData<ApiDataModel<*, V>>, request: R, key: String?, response: Result<V>) {
        if (response is Result.Success) {
            liveData.postValue(ApiDataModel(request, response.value, false))
            if (key != null) PrefsHelper.put(tag + key + PrefsMigration.languageSelected, response.value)
        } else {
            onFail(response)
        }
    }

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
        @JvmName("statusCodeOf")
        fun toStatusCode(failure: Result.Failure<*>, tag: String?) = failure.toStatusCode(tag)
    }

    fun toStatusCode(failure: Result.Failure<*>, tag: String?) = Companion.toStatusCode(failure, tag)

    /** The same mapping as a member extension, for callers that run in this model's scope. */
    @JvmName("failureToStatusCode")
    fun Result.Failure<*>.toStatusCode(tag: String?) = Companion.toStatusCode(this, tag)

}
