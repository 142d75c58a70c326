package app.announcements

import app.linkedaccounts.AppState
import app.support.AppUtils
import com.gardelia.korek.RoutingViewModel
import com.gardelia.korek.apis.models.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DeclarationLauncher(
    private val viewModel: RoutingViewModel,
    private val resultHolder: Ref.ObjectRef<StatusCode?>
) {
    // Skips the declaration only when a flow step is set and the stored device id is a valid UUID
    suspend fun CoroutineScope.start() {
        if (
            AppUtils.getAppFlowStep() == AppState.NONE
            || !Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}\$").matches(
                AppUtils.getDeviceId()
            )
        ) {
            // The fetch runs as a child of the caller's scope, so cancelling that scope cancels
            // it. join() keeps start() suspended until the fetch ends, so resultHolder is final
            // once start() returns.
            launch {
                DeclarationFetcher(viewModel, resultHolder).fetch()
            }.join()
        }
    }
}
