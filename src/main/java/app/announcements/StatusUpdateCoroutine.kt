/*
 * Publishes the outcome left in two Ref holders to the view model after a load. A non-null status
 * code takes priority: it goes to offersState or eventLiveData, depending on isOfferResponse. Only
 * when no code is set is the held response published to initializationState.
 */
package app.announcements

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateStatusOrError(
    loadingState: Ref.ObjectRef<StatusCode?>,
    errorState: Ref.ObjectRef<MainApiResponse?>,
    mainViewModel: MainViewModel,
    hideLoaderOnFinish: Boolean,
    isOfferResponse: Boolean
) {
    val statusCode = loadingState.element
    if (statusCode != null) {
        if (isOfferResponse)
            mainViewModel.offersState.value = statusCode
        else
            mainViewModel.eventLiveData.value = statusCode
    } else {
        val response = errorState.element
        if (response != null) mainViewModel.initializationState.value =
            response
    }
    // Runs whether or not anything was published: offer responses clear billState, and other
    // responses clear isLoading.
    if (hideLoaderOnFinish) {
        if (isOfferResponse)
            mainViewModel.billState.value = false
        else
            mainViewModel.isLoading.value = false
    }
}
