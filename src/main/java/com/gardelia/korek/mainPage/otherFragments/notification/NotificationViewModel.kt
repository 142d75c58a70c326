package com.gardelia.korek.mainPage.otherFragments.notification

import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import notification.NoData
import notification.NotificationFlowCoroutine
import notification.NotificationPageData
import notification.PageState
import notification.Success

/**
 * Syncs the notifications with the server once, then shows the stored list. The sync writes what
 * it receives to the notification table, so both outcomes show that table.
 */
class NotificationViewModel(
    val notificationRepository: ApiRepository,
) : BaseViewModel() {
    private val state = MutableStateFlow<PageState>(NoData(null))
    val uiState: StateFlow<PageState> = state

    init {
        viewModelScope.launch(Dispatchers.IO) { NotificationFlowCoroutine(this@NotificationViewModel)(this) }
    }

    fun onNotificationsLoaded(data: Any?) = showStored()

    fun onLoadFailed() = showStored()

    private fun showStored() {
        val stored = notificationRepository.notificationDao.loadAllList()
        state.value = if (stored.isEmpty()) NoData(NotificationPageData(stored)) else Success(NotificationPageData(stored))
    }
}
