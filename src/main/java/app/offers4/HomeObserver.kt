/*
 * One Observer class serves several LiveData sources; kind decides how the value is read and which
 * target method receives it.
 */
package app.offers4

import androidx.biometric.t_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment

class HomeObserver(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Kinds 0 and 1 ignore null. For a non-null value they call the fragment and then set a
        // mainViewModel LiveData to null, and this null check skips that null.
        when (kind) {
            0 -> { val boolean = t as Boolean?
                val fragment = target as HomeFragment
                if (boolean != null) {
                    fragment.onLoadingChanged(boolean)
                    fragment.mainViewModel.statusLiveData.value = null
                }
            }
            1 -> {
                val status = t as StatusCode?
                val fragment = target as HomeFragment
                if (status != null) {
                    fragment.handleStatusCode(status)
                    fragment.mainViewModel.eventLiveData.value = null
                }
            }
            else ->{
                // Any other kind reads the value as a LifecycleOwner and registers target's
                // viewDestroyedObserver on that lifecycle.
                val fault = t as LifecycleOwner
                fault.lifecycle.addObserver((target as t_2<*>).viewDestroyedObserver)
            }
        }
    }
}
