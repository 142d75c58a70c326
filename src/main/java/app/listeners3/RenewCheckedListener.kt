/*
 * Acts only when the renew switch is turned off: it passes the component's switchRenew to
 * onRenewClick and then disables that switch; turning it on does nothing.
 */
package app.listeners3

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.gardelia.korek.components.ActiveOffreComponent
import kotlin.jvm.functions.Function1

class RenewCheckedListener(val onRenewClick: Function1<SwitchCompat, Unit>,
                           val component: ActiveOffreComponent):CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        val offer = component
        if (!checked) {
            // The callback runs while the switch is still enabled; it is disabled only afterwards.
            onRenewClick(offer.binding.switchRenew)
            offer.binding.switchRenew.isEnabled = false
        }
    }
}
