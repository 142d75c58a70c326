/*
 * Runs the cache-backed initialization load as an async child of the given scope and suspends
 * until it completes. Callers therefore see dataRef and errorRef updated, or the thrown exception,
 * on return.
 */
package app.announcements

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun InitializationLaunchLambda(
    scope: CoroutineScope,
    viewModel: MainViewModel,
    errorRef: Ref.ObjectRef<StatusCode?>,
    dataRef: Ref.ObjectRef<MainApiResponse?>,
    liveUpdate: Boolean,
    saveToCache: Boolean
) {
    val job = scope.async {
        InitializationCacheLambda(viewModel, errorRef, dataRef, liveUpdate, saveToCache)
    }
    job.await()
}
