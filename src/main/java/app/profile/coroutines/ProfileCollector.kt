package app.profile.coroutines

import com.gardelia.korek.apis.models.profile.get.GetProfileReq
import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileViewModel
import kotlin.jvm.internal.Ref
import com.gardelia.korek.apis.models.ApiDataModel
import kotlinx.coroutines.flow.channelFlow

class ProfileCollector(
    private val viewModel: EditProfileViewModel,
    private val resultRef: Ref.ObjectRef<Any?>
) {
    suspend fun run() {
        // The flow's producer scope is handed down as the loader's scope, so results sent there
        // reach resultRef, which the next step of the save sequence reads.
        channelFlow<ApiDataModel<*, *>> {
            // The same view model fills both the base and edit roles.
            ProfileRequestJob(GetProfileReq(), viewModel, viewModel, resultRef).run(this)
        }.collect { resultRef.element = it }
    }
}
