/*
 * Shows one feedback entry in detail. The entry arrives as a JSON argument. If it has an id,
 * FeedbackDetailsViewModel looks up its full answer, and the returned LiveData feeds either
 * ResponseHandler or, when there is no data, the view model's onFail.
 */
package com.gardelia.korek.mainPage.otherFragments.feedback.details

import android.os.Bundle
import android.view.View

import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.menu.feedback.FeedbackItem
import com.gardelia.korek.databinding.FragmentFeedbackDetailsBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.locale.setVisible
import app.ui.response.ResponseHandler
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.data
import com.gardelia.korek.apis.models.menu.feedback.feedback_id.FeedbackIdReq

class FeedbackDetailsFragment : Hilt_FeedbackDetailsFragment<FeedbackDetailsViewModel>(0) {

    companion object {
        /**
         * Argument key: the fully qualified name of FeedbackItem, under which the entry is passed
         * as a JSON string.
         */
        val feedbackArgKey by lazy { FeedbackItem::class.java.name }
    }

    val binding by t_2(FragmentFeedbackDetailsBinding::class.java, this)

    private val feedbackDetailsViewModel: FeedbackDetailsViewModel by viewModels()

    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Null when the argument is missing; the screen then starts no lookup.
     */
    private var feedbackItem: FeedbackItem? = null

    internal val viewModel get() = feedbackDetailsViewModel
    override fun getViewModel() = viewModel

    override fun getContentView(): View = binding.root

    /**
     * Uses the default error display, with no action after it is handled.
     */
    override fun onStatusError(statusCode: StatusCode) =
        showStatusError(statusCode)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Gson fills the item through a TypeToken, so any field missing from the JSON is left
            // null.
            it.getString(feedbackArgKey)?.let { feedback ->
                feedbackItem = Gson().fromJson(feedback, object : TypeToken<FeedbackItem>() {}.type)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup runs only when the item has an id. The observer hides the loader and shows
        // the answer's title, date, description and attachments (ResponseHandler 6).
        feedbackItem?.id?.let { value ->
            viewModel.getFeedbackById(value).observe(viewLifecycleOwner, Observer {
                onLoadingChanged(false)
                // A response without data goes to onFail instead of the handler; the request is
                // rebuilt from the same id for ResponseHandler.
                it.data?.let { rsp -> ResponseHandler(6, this).invoke(ApiDataModel(FeedbackIdReq(value), rsp)) } ?: viewModel.onFail(it)
            })
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
    }
}
