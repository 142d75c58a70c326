package com.gardelia.korek.mainPage.otherFragments.feedback.form

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.liveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.data
import com.gardelia.korek.apis.models.menu.feedback.feedback.SubmitFeedbackReq
import kotlinx.coroutines.Dispatchers
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository

/**
 * Holds the repository for the form and exposes no state.
 */
class FeedbackFormViewModel
@ViewModelInject
constructor(private val mainRepository: ApiRepository) : BaseViewModel() {
    /** Uploaded attachments: local path to the server's file name. */
    val attachments = HashMap<String, String>()

    /** The loading flag the screen shows (statusLiveData), the error handler and the repository, for the image upload. */
    val isLoading get() = statusLiveData
    val handler get() = exceptionHandler
    val repository get() = mainRepository

    /** Sends the form; the response is null when it failed (the failure goes to eventLiveData). */
    fun postFeedbackForm(req: SubmitFeedbackReq) = liveData(Dispatchers.IO) {
        emit(ApiDataModel(req, mainRepository.submitFeedback(req).also { onFail(it) }.data))
    }
}
