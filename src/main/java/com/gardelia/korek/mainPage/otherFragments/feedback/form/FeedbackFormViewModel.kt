package com.gardelia.korek.mainPage.otherFragments.feedback.form

import androidx.hilt.lifecycle.ViewModelInject
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository

/**
 * Holds the repository for the form and exposes no state.
 */
class FeedbackFormViewModel
@ViewModelInject
constructor(private val mainRepository: ApiRepository) : BaseViewModel() {
}
