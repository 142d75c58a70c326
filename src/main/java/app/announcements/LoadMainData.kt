/*
 * Runs fetchFirst and then fetchSecond strictly in order, passing both one shared mutable holder
 * so the second can read what the first stored.
 */
package app.announcements

import com.gardelia.korek.RoutingViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadMainData(viewModel: RoutingViewModel) {
    val responseRefer = Ref.ObjectRef<Any?>()

    val init = launch {
        fetchFirst(viewModel, responseRefer)
    }
    // Joining here keeps fetchSecond from starting before fetchFirst completes.
    init.join()


    val logout = launch {
        fetchSecond(viewModel,responseRefer)
    }
    logout.join()

}
