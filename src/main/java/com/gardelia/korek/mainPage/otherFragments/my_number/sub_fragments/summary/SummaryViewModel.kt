package com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary

import com.gardelia.korek.base.BaseViewModel

import app.network.ApiRepository as MainRepository

/**
 * Screen-scoped view model; it keeps the repository and adds nothing to BaseViewModel.
 */
class SummaryViewModel(private val mainRepository: MainRepository) : BaseViewModel()
