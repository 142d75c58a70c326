package com.gardelia.korek

import app.network.ApiRepository
import app.network.AuthRepository
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The main screen's activity-scoped model, shared by MainActivity and the fragments it hosts
 * (through activityViewModels). The request bodies in app.announcements run against its
 * repositories.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val mainRepository: ApiRepository,
    val authRepository: AuthRepository,
) : BaseViewModel()
