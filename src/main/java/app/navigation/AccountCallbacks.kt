/*
 * Serves as one callback object for avatar loading, image picking, login confirmation and failed
 * dialogs. Each method casts the untyped target and payload to the type it needs. They must be set
 * to match the callback that will fire, or a cast exception follows.
 */
package app.navigation

import android.content.Intent
import app.image.ImageLoadCallback
import app.image.ImageHelper as ImageLoader
import imagepicker.ImagePickerBuilder
import imagesource.ImageSource
import app.linkedaccounts.UserType
import app.listeners.DialogCallback
import app.listeners.FailedDialogCallback
import app.prefs.PrefsMigration as AppPreferences
import com.gardelia.korek.R
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.components.DrawerHeaderView
import com.gardelia.korek.dialogs.FailedDialog
import com.gardelia.korek.dialogs.LoginConfirmationDialog
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity

class AccountCallbacks(
    var target: Any? = null,
    var payload: Any? = null
) : FailedDialogCallback, DialogCallback, ImageLoadCallback {

    /**
     * A missing user type key reads as 3, and a code with no UserType match becomes UNKOWN. Only
     * SUBSCRIBER shows initials taken from payload; every other type loads the profile drawable.
     */
    override fun loadAvatar() {
        val userType = AppPreferences.preferences.getInt(
            "com.gardelia.korek.pref_user_type_key", 3
        ).run { UserType.values().find { it.code == this } }.run { this ?: UserType.UNKOWN }

        (target as DrawerHeaderView).binding.avatar.run {
            if (userType == UserType.SUBSCRIBER) setAvatarInitials(payload as String?)
            else ImageLoader.load(this, "", R.drawable.profile)
        }
    }

    /**
     * A null result does nothing. Otherwise the builder in target takes the source, and the Intent
     * it builds goes to the payload lambda.
     */
    fun handleResult(result: Any?) {
        result as ImageSource?
        if (result != null) {
            val builder: ImagePickerBuilder = target as ImagePickerBuilder
            builder.source = result
            val intent = builder.build()
            payload.let {
                (it as (Intent) -> Unit).invoke(intent)
            }
        }
    }

    override fun onConfirm() {
        (target as BaseFragment<*>).let {
            it.startActivity(Intent(it.requireActivity(), WelcomeActivity::class.java))
            it.activity?.finish()
        }
        // Overwrites the user id and session id and sets user type 3, the value loadAvatar falls
        // back to when the key is absent.
        AppPreferences.preferences.edit()
            .putString("com.gardelia.korek.pref_user_id_key", "76142DE2-5512-4CA1-8793-054D98E0A272")
            .apply()
        AppPreferences.preferences.edit().putInt("com.gardelia.korek.pref_user_type_key", 3).apply()
        AppPreferences.preferences.edit().putString("com.gardelia.korek.pref_session_id_key", "").apply()
        (payload as LoginConfirmationDialog).dismiss()
    }

    override fun onCancel() {
        (payload as LoginConfirmationDialog).dismiss()
        (target as BaseFragment<*>).onViewReady()
    }

    override fun onClose() {
        (target as FailedDialog).dismiss()
        (payload as () -> Unit).invoke()
    }
}
