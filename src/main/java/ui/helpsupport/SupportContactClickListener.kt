/*
 * Click handler for the help sheet's contact buttons. Kind 0 opens an email chooser addressed to
 * the support email; any other kind opens the dialer with the support phone number. Both read the
 * app info JSON from preferences on each click. Neither does anything when supportActions is null
 * or the needed field is missing.
 */
package ui.helpsupport

import android.content.Intent
import android.net.Uri
import android.view.View
import com.gardelia.korek.apis.models.main.initializationresponse.AppInfo
import com.gardelia.korek.mainPage.bottomsheet.help_and_support.HelpAndSupportBottomSheet
import com.google.gson.Gson
import app.prefs.PrefsMigration
import support.SupportInteraction as SupportActions

class SupportContactClickListener(
    val sheet: HelpAndSupportBottomSheet,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
            // emailButton
            if (kind == 0) {
                val binding: SupportActions? = sheet.supportActions
                if (binding != null) {
                    // A missing preference falls back to "{}", which Gson parses into an AppInfo
                    // with null fields, so no intent is started.
                    val appInfo = Gson()
                        .fromJson(PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_key_app_info", "{}"), AppInfo::class.java)
                    as AppInfo
                    appInfo.supportemail?.let { email ->
                        Intent("android.intent.action.SEND").run {
                            // Targets the Gmail package and passes the address as a one-element
                            // array; the chooser wraps this intent.
                            `package` = "com.google.android.gm"
                            type = "message/rfc822"
                            putExtra("android.intent.extra.EMAIL", arrayOf(email))
                            Intent.createChooser(this, "Choose an Email client :").also { chooser ->
                                (binding.host as HelpAndSupportBottomSheet).startActivity(chooser)
                            }
                        }
                    }
                }
                return
            }
            // callUsButton
            val binding: SupportActions? = sheet.supportActions
            if (binding != null) {
                val appInfo = Gson()
                    .fromJson(PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_key_app_info", "{}"), AppInfo::class.java)
                as AppInfo
                appInfo.supportphonenumber?.let { phone ->
                    Intent("android.intent.action.DIAL").run {
                        // The number is trimmed so the tel: URI holds no surrounding whitespace;
                        // DIAL opens the dialer without placing the call.
                        data = Uri.parse("tel:" + phone.trim())
                        (binding.host as HelpAndSupportBottomSheet).startActivity(this)
                    }
                }
            }
        }
}
