/*
 * Gathers static helpers for activities and fragments, alongside abstract view callbacks that
 * subclasses implement. hideKeyboard closes the input method for one view. logOut resets stored
 * preferences and restarts at RoutingActivity. openExternalLink shows a URL in a Custom Tab, with
 * a plain view intent as fallback, and pinnedSha256 builds a pin string from getPublicKeyHash. The
 * companion holds no fields, so the helpers share no state.
 */
package app.json

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.linkedaccounts.PageType
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import app.support.AppUtils
import androidx.browser.customtabs.CustomTabsIntent
import com.gardelia.korek.RoutingActivity
import java.security.cert.X509Certificate
import kotlin.jvm.functions.Function0
import kotlin.reflect.KClass
import okio.ByteString
import okio.ByteString.Companion.toByteString
import app.session2.LinkedAccounts2
import androidx.security.crypto.EncryptedSharedPreferences
import android.content.SharedPreferences

/**
 * Only the abstract callbacks must be implemented. The open ones do nothing or return 0, so
 * getViewHorizontalDragRange and maxDragRange report 0 unless overridden.
 */
abstract class ActivityHelper {
    open fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {}

    open fun onEdgeTouched(edgeFlags: Int) {}

    abstract fun onViewPositionChanged(changedView: View?, left: Int, top: Int)

    open fun onViewCaptured(activePointerId: Int, capturedChild: View?) {}

    abstract fun onViewDragStateChanged(state: Int)

    abstract fun onViewReleased(releasedChild: View?, xvel: Float, yvel: Float)

    abstract fun tryCaptureView(pointerId: Int, child: View?): Boolean

    abstract fun clampViewPositionHorizontal(left: Int, child: View): Int

    abstract fun clampViewPositionVertical(top: Int, child: View): Int

    open fun getViewHorizontalDragRange(view: View): Int {
        return 0
    }

    open val maxDragRange: Int
        get() = 0

    companion object {
        /**
         * The casts are unchecked, so a producer returning the wrong type is not caught here and
         * fails only when the lazy view model is first resolved.
         */
        @JvmStatic
        fun createViewModelLazy(
            fragment: Fragment,
            viewModelClass: KClass<*>,
            storeProducer: Function0<*>,
            extrasProducer: Function0<*>,
            ownerProducer: Function0<*>?
        ) = fragment.createViewModelLazy(
            viewModelClass as KClass<ViewModel>,
            storeProducer as () -> ViewModelStore,
            extrasProducer as () -> CreationExtras,
            ownerProducer as (() -> ViewModelProvider.Factory)?
        )


        @JvmStatic
        fun intsEqual(value1: Int, value2: Int): Boolean {
            return value1 == value2
        }

        @JvmStatic
        fun getDefaultValue() = Integer.parseInt("100")

        /**
         * After the keyboard is hidden, the window's soft input mode is set to always hidden and
         * stays that way after this call. Focus is then cleared from whichever view holds it.
         */
        @JvmStatic
        fun hideKeyboard(activity: FragmentActivity, view: View) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
            imm.hideSoftInputFromWindow(view.windowToken, 0);

            activity.window
                ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            activity.currentFocus?.clearFocus()
        }

        @JvmStatic
        fun logOut(activity: Activity) {
            // Linked accounts are read before the session preferences are cleared and saved again
            // afterwards, so they outlive the sign-out.
            val accounts = LinkedAccounts2.loadLinkedAccounts()
            val editor = PrefsMigration.sessionPrefs.edit() as SharedPreferences.Editor
            editor.clear()
            editor.apply()
            LinkedAccounts2.saveLinkedAccounts(accounts)

            // Read before the setup preferences are wiped, so the value can be written back below.
            val prev_devGetLang = AppUtils.getDeviceLanguage()

            // commit() writes synchronously, so the wipe is done before the defaults below are
            // stored, each through its own editor.
            PrefsMigration.setupPrefsRef.edit().clear().commit()

            // After sign-out, auto login is off while remember-me stays on.
            PrefsMigration.setupPrefsRef.edit().putBoolean("com.gardelia.korek.pref_is_auto_login", false).apply()
            PrefsMigration.setupPrefsRef.edit().putBoolean("com.gardelia.korek.pref_is_remember_me", true).apply()

            // Saved Language persists
            PrefsMigration.setupPrefsRef.edit().putString("com.gardelia.korek.pref_device_language_selected",
                prev_devGetLang).apply()

            // Requires setupPrefsRef to be an EncryptedSharedPreferences, or this cast throws. The
            // flow step returns to NONE and the registration state to the mobile number entry
            // page.
            PrefsHelper.putString(
                    PrefsMigration.setupPrefsRef as EncryptedSharedPreferences,
                    "com.gardelia.korek.app_flow_step", "NONE"
                )
            AppUtils.saveRegistrationState(PageType.ENTERMOBILENUMBER)

            val intent = Intent(activity, RoutingActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }

        @JvmStatic
        fun openExternalLink(activity: FragmentActivity, url: String) {
            // links without a scheme are opened over https
            val link = when {
                url.startsWith("http://", true) -> url
                url.startsWith("https://", true) -> url
                else -> "https://$url"
            }

            Log.wtf("openExternalLink", url)

            // If the Custom Tab launch throws, a plain ACTION_VIEW intent is started only when
            // some activity resolves it; otherwise nothing opens.
            try {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                val uri = Uri.parse(link)
                val intent = customTabsIntent.intent as Intent
                intent.setData(uri)
                ContextCompat.startActivity(activity, intent, null)
            } catch (e: Exception) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
            }
        }

        /**
         * Gives sha256/ plus the Base64 of getPublicKeyHash, so the pin depends only on the public
         * key and matches any certificate reissued with that key.
         */
        @JvmStatic
        fun pinnedSha256(certificate: X509Certificate): String {
            require(certificate is X509Certificate) { "Certificate pinning requires X509 certificates" }
            return "sha256/${getPublicKeyHash(certificate).base64()}"
        }

        @JvmStatic
        fun getPublicKeyHash(certificate: X509Certificate): ByteString {
            // The encoded X.509 public key is its DER SubjectPublicKeyInfo, and only those bytes
            // are hashed, not the whole certificate.
            val encodedKey = certificate.publicKey.encoded
            return encodedKey.toByteString().sha256()
        }
    }
}
