package app.main.actions

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.gardelia.korek.Hilt_RoutingActivity
import com.gardelia.korek.mainPage.Hilt_MainActivity
import com.gardelia.korek.registration.Hilt_RegistrationActivity

/**
 * Injects a Hilt activity once, when its context becomes available (before its onCreate): kind 0 is
 * the main activity, 1 the registration activity, 2 the routing activity. None of them has members
 * to inject, so injecting builds the activity's component.
 */
class ContextAvailableListener(private val activity: Any, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        when (kind) {
            0 -> (activity as Hilt_MainActivity<*>).let {
                if (!it.injected) {
                    it.injected = true
                    it.generatedComponent()
                }
            }
            1 -> (activity as Hilt_RegistrationActivity<*>).let {
                if (!it.injected) {
                    it.injected = true
                    it.generatedComponent()
                }
            }
            else -> (activity as Hilt_RoutingActivity<*>).let {
                if (!it.injected) {
                    it.injected = true
                    it.generatedComponent()
                }
            }
        }
    }
}
