package app.navigation

import androidx.lifecycle.Observer
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseFragment

class BaseFragmentObserver(val fragment: BaseFragment<*>, val kind: Int): Observer<Any?> {
    override fun onChanged(o: Any?) {
        // kind 0 forwards loading flags. Any other kind treats the value as a StatusCode and then
        // clears the view model's eventLiveData. Null values are skipped.
        if (kind == 0) {
            (o as Boolean?)?.let { fragment.onLoadingChanged(it) }
        } else (o as StatusCode?)?.let {
            fragment.handleStatusCode(it)
            fragment.getViewModel().eventLiveData.setValue(null)
        }
    }
}
