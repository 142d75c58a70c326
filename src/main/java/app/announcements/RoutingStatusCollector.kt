package app.announcements

import com.gardelia.korek.RoutingViewModel
import com.gardelia.korek.apis.models.StatusCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class RoutingStatusCollector(
    private val model: RoutingViewModel,
    private val statusRef: Ref.ObjectRef<StatusCode?>,
) {
    // Publishes the received status code, or signals success when none was set.
    val collect: suspend CoroutineScope.() -> Unit = {
        val status = statusRef.element
        if (status != null) {
            // A non-null status takes precedence, and success is reported only when no status code
            // was stored in the reference.
            model.statusCode.postValue(status)
        } else {
            model.isSuccess.postValue(true)
        }
    }
}
