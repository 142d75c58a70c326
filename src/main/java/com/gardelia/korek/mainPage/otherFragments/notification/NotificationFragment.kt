package com.gardelia.korek.mainPage.otherFragments.notification

import activeoffer.DialogActionLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.support.UiSupport
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.data.database.NotificationEntity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The notification list, a Compose screen over [NotificationViewModel]'s state; a tapped card
 * marks the notification read and opens its details.
 */
@AndroidEntryPoint(BaseFragment::class)
class NotificationFragment : Hilt_NotificationFragment<NotificationViewModel>() {

    val viewModelDelegate = viewModels<NotificationViewModel>()
    val mainViewModelDelegate = activityViewModels<MainViewModel>()

    override fun getViewModel(): NotificationViewModel = viewModelDelegate.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { UiSupport.NotificationScreen(this@NotificationFragment, currentComposer, 0) }
        }

    // Any kind outside the numbered actions is the notification-details action.
    fun notificationViewDetails(item: NotificationEntity?) = DialogActionLambda(this, -1, item).invoke()
}
