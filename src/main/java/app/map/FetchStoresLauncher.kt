/*
 * Starts the stores request through the view model's launch helper and passes its result into the
 * caller's LiveData.
 */
package app.map

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.menuRsp.MenuRsp
import com.gardelia.korek.base.BaseViewModel

/**
 * Logging and caching are switched on, with the fixed key "storesFromServer" naming this request.
 */
suspend fun BaseViewModel.fetchStores(
    mutableObservable: MutableLiveData<ApiDataModel<*, MenuRsp?>?>,
    apiCall: suspend () -> Result<MenuRsp?>
) =
    launch<MenuRsp?>(
        liveData = mutableObservable,
        log = true,
        cache = true,
        key = "storesFromServer",
        apiFun = apiCall
    )
