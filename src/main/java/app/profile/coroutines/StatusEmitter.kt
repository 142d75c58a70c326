/*
 * Final step after a load: posts any StatusCode left in the shared holder to the view model's
 * eventLiveData, then clears loadingState, even when no status was stored.
 */
package app.profile.coroutines

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class StatusEmitter(
    private val viewModel: EditProfileViewModel,
    private val statusHolder: Ref.ObjectRef<StatusCode?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        statusHolder.element?.let {
            viewModel.eventLiveData.value = it
        }
        viewModel.loadingState.value = false
    }
}
