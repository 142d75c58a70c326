package notification

import androidx.lifecycle.viewModelScope
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun initializeNotifications(viewModel: NotificationViewModel) {
            // This is set before the launch, so the state reads Loading while loading is still
            // running.
            viewModel.state.value = Loading
           // Load the notifications off the main thread
           viewModel. viewModelScope.launch(Dispatchers.IO) {
                    NotificationFlowCoroutine(viewModel)(this)

            }
}
