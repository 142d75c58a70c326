/*
 * Runs the profile save steps strictly in order. It sets the loading flag, loads data through
 * LoadDataFetcher while passing it statusRef, fetches the profile into resultRef via
 * ProfileLauncher, then hands statusRef to StatusEmitter. Each launch is joined before the next
 * starts, so later steps see the refs filled earlier.
 */
package app.profile.coroutines

import kotlinx.coroutines.flow.channelFlow
import com.gardelia.korek.apis.models.profile.load_data.LoadDataReq
import com.gardelia.korek.apis.models.profile.load_data.LoadDataResp
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileSaveSequence(private val viewModel: EditProfileViewModel) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.statusLiveData.value = true
        val resultRef = Ref.ObjectRef<Any?>()
        val statusRef = Ref.ObjectRef<StatusCode?>()
        scope.launch {
            channelFlow<ApiDataModel<LoadDataReq, LoadDataResp>> { LoadDataFetcher(null, LoadDataReq(), viewModel, this, viewModel, statusRef)(this) }.collect {}
        }.join()
        scope.launch { ProfileLauncher(viewModel, resultRef).run(this) }.join()
        scope.launch { StatusEmitter(viewModel, statusRef)(this) }.join()
    }
}
