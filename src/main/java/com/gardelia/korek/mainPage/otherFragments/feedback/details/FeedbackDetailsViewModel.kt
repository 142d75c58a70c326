/*
 * Builds the feedback-by-id lookup as a LiveData that runs on the IO dispatcher under a Job kept
 * in jobs under the request class name, so a newer lookup cancels the one before it.
 */
package com.gardelia.korek.mainPage.otherFragments.feedback.details

import androidx.lifecycle.liveData

import com.gardelia.korek.apis.models.menu.feedback.feedback_id.FeedbackIdReq
import com.gardelia.korek.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import app.network.ApiRepository as MainRepository

class FeedbackDetailsViewModel @Inject constructor(
    private val mainRepository: MainRepository,
) : BaseViewModel() {

    fun getFeedbackById(feedbackId: String) = FeedbackIdReq(feedbackId).let { req ->
        val api = mainRepository::feedbackById
        // A new request of the same type cancels the job of the previous one
        val key = FeedbackIdReq::class.simpleName
        if (key != null) {
            jobs[key]?.cancel()
            jobs[key] = Job()
        }
        // Loading is posted before the LiveData exists; the fragment's observer switches it off
        // when a result arrives.
        loadingState.postValue(true)
        // Without a stored job, the lookup runs on plain IO and cannot be cancelled through jobs.
        val context = jobs[key]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
        // The block runs once an observer is active and is cancelled 5000 ms after the last
        // observer leaves; exceptions go to exceptionHandler.
        liveData(context + exceptionHandler, 5000L) {
            emit(api(req))
        }
    }

}
