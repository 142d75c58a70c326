/*
 * Runs updateOfferState in a child coroutine and suspends until it completes, so the Ref holders
 * are filled when this returns.
 */
package app.announcements

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.launchOfferUpdate(
    mainViewModel: MainViewModel,
    isPeriodicFetch: Boolean,
    noReQuery: Boolean,
    statusCode: Ref.ObjectRef<StatusCode?>,
    gOffersModel: Ref.ObjectRef<MainApiResponse?>,
) = launch {
    // Arguments map by position: isPeriodicFetch becomes saveResponse and noReQuery becomes
    // showErrorToast.
    updateOfferState(mainViewModel, statusCode, gOffersModel, isPeriodicFetch, noReQuery)
}.join()
