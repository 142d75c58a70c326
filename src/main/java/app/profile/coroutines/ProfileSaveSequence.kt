package app.profile.coroutines

import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileSaveSequence(private val viewModel: EditProfileViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // LiveData value must be set on the main thread, so scope has to dispatch there.
        viewModel.statusLiveData.value = true
        val resultRef = Ref.ObjectRef<Any?>()
        // Each step is joined before the next starts, so the three steps share resultRef in strict
        // order.
        scope.launch { LaunchLoadData(viewModel, resultRef).run() }.join()
        scope.launch { ProfileLauncher(viewModel, resultRef).run(this) }.join()
        scope.launch { AppComponent(viewModel, resultRef).run() }.join()
    }
}
