package com.gardelia.korek.mainPage.otherFragments.esim.email

import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network.ApiRepository as MainRepository
import javax.inject.Inject

/**
 * Receives MainRepository through Hilt constructor injection.
 */
@HiltViewModel
class EmailQrCodeViewModel @Inject constructor(private val mainRepository: MainRepository) : BaseViewModel()
