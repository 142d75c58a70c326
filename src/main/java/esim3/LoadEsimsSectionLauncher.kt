package esim3

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadEsimsSectionLauncher(
    vm: BaseViewModel,
    mld: MutableLiveData<Any>,
    repo: ApiRepository
) {

    val key = "loadEsimsSectionData"

    val job = vm.jobs[key]

    // Run under the job registered for this key, if any, on the main thread that sets the LiveData values
    val coroutineContext = (if (job != null) {
        Dispatchers.Main + job
    } else {
        Dispatchers.Main
    }) + vm.helper

    // The registered job becomes this coroutine's parent, so cancelling vm.jobs[key] stops the
    // load.
    withContext(coroutineContext) {
        LoadEsimsSectionSuspend(vm, mld, repo)
    }
}
