package com.gardelia.korek.mainPage.otherFragments.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.handlers.ApiCallReference
import app.network.ApiRepository
import com.gardelia.korek.apis.models.NotificationRead
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import notification.Loading
import notification.NoData
import notification.NotificationPageData
import notification.PageState
import notification.RefreshEvent
import notification.Success
import notification.fetchNotification
import notification.initializeNotifications

/**
 * Syncs the notifications with the server once, then shows the stored list. The sync writes what
 * it receives to the notification table, so both outcomes show that table.
 */
class NotificationViewModel(
    val notificationRepository: ApiRepository,
) : BaseViewModel() {
    internal val state = MutableStateFlow<PageState>(Loading)
    val uiState: StateFlow<PageState> = state

    init {
        initializeNotifications(this)
    }

    /** A pull to refresh loads the list again. */
    fun onUiEvent(event: RefreshEvent) = initializeNotifications(this)

    /** Tells the server that the notification was opened; the result comes as an ApiDataModel. */
    fun markNotificationAsRead(id: String): LiveData<Any?> = liveData {
        val call = ApiCallReference(
            2, notificationRepository, ApiRepository::class.java, "markNotificationRead",
            "markNotificationRead(Lcom/gardelia/korek/apis/models/NotificationRead;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0, 3
        )
        fetchNotification("markNotificationRead", call, NotificationRead(id, 1), this@NotificationViewModel)
    }

    fun onNotificationsLoaded(data: Any?) = showStored()

    fun onLoadFailed() = showStored()

    private fun showStored() {
        val stored = notificationRepository.notificationDao.loadAllList()
        state.value = if (stored.isEmpty()) NoData(NotificationPageData(stored)) else Success(NotificationPageData(stored))
    }
}
