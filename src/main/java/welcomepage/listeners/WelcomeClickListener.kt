/*
 * Handles the welcome screen's buttons, chosen by the clickFrom value: 0 starts the registration
 * flow in login mode, 1 starts it in signup mode, and any other value opens a language menu. Both
 * registration launches go through the activity's resultLauncher, so the outcome comes back to its
 * registered callback. The menu's selection is handled by WelcomeResultHandler, which updates the
 * language label and the locale.
 */
package welcomepage.listeners

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.compat.CompatHelper
import auth.AuthMode
import com.gardelia.korek.R
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem

class WelcomeClickListener(private val activity:WelcomeActivity,private val clickFrom:Int):
    View.OnClickListener {
    override fun onClick(view: View) {
        when(clickFrom){
            1->{
                // Launching through the registered launcher rather than startActivity is what
                // routes the registration result back to the activity's callback.
                activity.resultLauncher.launch(
                    CompatHelper.createRegistrationIntent(
                    activity,
                    AuthMode.signup,
                    null
                ))
            }
            0->{
                activity.resultLauncher.launch(CompatHelper.createRegistrationIntent(
                    activity,
                    AuthMode.login,
                    null
                ))
            }

            else->{
                // Each item's tag is the string resource id of its own label, and the click
                // handler compares that tag to tell which language was picked.
                val powerMenu = PowerMenu.Builder(activity)
                    .addItem(PowerMenuItem(activity.getString(R.string.main_language_selector_english), tag = R.string.main_language_selector_english)) // add an item.
                    .addItem(
                        PowerMenuItem(
                            activity.getString(R.string.main_language_selector_arabic), tag = R.string.main_language_selector_arabic
                        )
                    ) // add an item.
                    .addItem(
                        PowerMenuItem(
                            activity.getString(R.string.main_language_selector_kurdish), tag = R.string.main_language_selector_kurdish
                        )
                    ) // add an item.
                    .setAnimation(MenuAnimation.SHOW_UP_CENTER)
                    .setMenuRadius(10f) // sets the corner radius.
                    .setMenuShadow(10f) // sets the shadow.
                    .setTextGravity(Gravity.CENTER)
                    .setTextColor(ContextCompat.getColor(activity, R.color.black))
                    .setAutoDismiss(true)
                    .setSelectedTextColor(Color.WHITE)
                    .setMenuColor(Color.WHITE)
                    .setSelectedMenuColor(ContextCompat.getColor(activity, R.color.offWhiteColor))
                    .setOnMenuItemClickListener(WelcomeResultHandler(activity)).build()
                // A new menu is built on every tap and anchored below the tapped view; it
                // dismisses itself once an item is chosen.
                powerMenu.showAsDropDown(view)
            }
        }
    }
}
