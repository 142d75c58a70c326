/*
 * Collects shared helpers in one object. It turns cached ETag and Last-Modified values into
 * conditional request headers, runs Firebase component factories inside trace sections, hashes
 * strings to MD5 hex, checks analytics event names, maps account type codes, builds dialogs and
 * uploads stored crash reports. The only state it keeps is the set of accepted event names, which
 * validateEventName reads and writes while locking on the set itself. Each confirmation dialog
 * overload just renames its parameters and passes them to the first createConfirmationDialog,
 * which writes every value into the dialog's arguments Bundle.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import androidx.cardview.widget.CardView
import com.gardelia.korek.apis.models.perk.list.FilterItem
import com.gardelia.korek.dialogs.ConfirmationDialog
import com.gardelia.korek.dialogs.FailedDialog
import com.facebook.FacebookException
import com.google.android.gms.internal.ads_identifier.zzh
import com.google.android.gms.internal.cloudmessaging.zzb
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.stats.zze
import com.google.firebase.components.ComponentRegistrar
import java.io.File
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min
import org.json.JSONArray
import app.linkedaccounts.AccountType
import xp.PreferenceStore
import app.cache.options.KeyUpdater
import com.facebook.GraphRequest
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import tags.ItemTransform

/**
 * As an object it has a single instance, so validatedIdentifiers is shared by every caller in the
 * process.
 */
object AppUtils : zzh, zzb, zze, ItemTransform<Any?>, KeyUpdater {
    // Event names already checked by validateEventName.
    private val validatedIdentifiers = HashSet<String>()

    fun getCacheHeaders(context: Context): HashMap<String, String?> {
        val retMap = HashMap<String, String?>()

        val eTag = PreferenceStore.getPreferences(context).getString("ETag_ucscomponent", "")
        val lastModified = PreferenceStore.getPreferences(context).getString("Last-Modified_ucscomponent", "")

        // When nothing is stored, the default value is put in the map, so both header keys are
        // always present.
        retMap["ETag"] = eTag
        retMap["If-Modified-Since"] = lastModified

        return retMap
    }

    fun a(value: Int) {
    }

    fun b(value: Int, payload: Serializable?) {
    }

    override fun updateDigest(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    fun d(tag: String?, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String?, message: String) {
        Log.e(tag, message)
    }

    fun f() {
    }

    fun g(bitmap: Bitmap, pool: Any?) {
    }

    fun h(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    fun d(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    fun e(bitmap: Bitmap) {
        bitmap.recycle()
    }

    fun i() {
    }

    fun i(tag: String?, message: String) {
        Log.i(tag, message)
    }

    fun j() {
    }

    fun w(tag: String?, message: String) {
        Log.w(tag, message)
    }

    /**
     * A null item, or one that is not a FilterItem, makes the cast throw; a FilterItem with a null
     * name gets an empty label.
     */
    override fun label(item: Any?): String {
        return (item as FilterItem).name ?: ""
    }

    /**
     * Rebuilds every named component with a wrapping factory; unnamed components are kept as they are.
     */
    fun rewrapComponents(registrar: ComponentRegistrar): MutableList<Component<*>> {
        val components = mutableListOf<Component<*>>()

        // The cast is unchecked, so it only fixes the type parameter for withFactory; the element
        // types are not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        for (component in registrar.components as List<Component<Any?>>) {
            val name = component.name
            val wrappedComponent =
                if (name != null) {
                    // The factory runs inside a trace section named after the component.
                    val factory = ComponentFactory<Any?> { container ->
                        android.os.Trace.beginSection(name)
                        try {
                            component.factory.create(container)
                        } finally {
                            // endSection is in finally so the section closes even when the inner
                            // factory throws, keeping beginSection and endSection paired.
                            android.os.Trace.endSection()
                        }
                    }
                    // Only the factory is swapped, and the returned list keeps the registrar's
                    // order.
                    component.withFactory(factory)
                } else {
                    component
                }

            components.add(wrappedComponent)
        }
        return components
    }

    fun md5Hex(message: String?): String {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            // A null message makes this cast throw, and neither catch below handles that
            // exception.
            val strBytes: ByteArray = (message as String).toByteArray(
                Charset.forName("UTF-8")
            )
            digest.update(strBytes, 0, strBytes.size)
            val bytes = digest.digest()
            // Each byte becomes two lowercase hex digits, so the result has 32 characters; for
            // example, a byte of 10 gives "0a" and a byte of -1 gives "ff".
            bytes.joinToString("") { "%02x".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            "0"
        } catch (e: UnsupportedEncodingException) {
            "1"
        }
    }

    fun validateEventName(eventName: String?) {
        // Lengths from 1 to 40 pass; a 41-character name throws here before the cache is checked,
        // and a null name is reported as <None Provided>.
        if (eventName == null
            || eventName.isEmpty() || eventName.length > 40
        ) {
            throw FacebookException(
                String.format(
                    Locale.ROOT, "Identifier '%s' must be less than %d characters",
                    *arrayOf(eventName ?: "<None Provided>", 40)
                )
            )
        }
        val validatedNames = validatedIdentifiers
        // The lock covers only the lookup, so two threads may run the regex on the same new name
        // at once; that only repeats work.
        val alreadyValidated = synchronized(validatedNames) {
            validatedNames.contains(eventName)
        }
        if (alreadyValidated) {
            return
        }
        // The first character must be a letter, digit or underscore, and later ones may also be
        // spaces or hyphens; "my_event-1" passes, while "-start" and " start" throw.
        val alnum1 = Regex("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*\$")
        if (!alnum1.matches(eventName)) {
            throw FacebookException(
                String.format(
                    "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                    *arrayOf(eventName)
                )
            )
        }
        // Only names that pass both checks are cached, so later calls with them return early.
        synchronized(validatedNames) {
            validatedNames.add(eventName)
        }
    }

    fun fromValue(value: Int): AccountType {
        // A code with no matching entry maps to UNKOWN instead of throwing.
        return AccountType.values().find {
            it.value == value
        } ?: AccountType.UNKOWN
    }
    fun createConfirmationDialog(
        title: String? = null,
        description: String,
        image: Int? = null,
        url: String? = null,
        okBtn: String,
        cancelBtn: String? = null,
        isBlueSection: Boolean = false,
        points: String? = null,
        dismissable: Boolean = true,
        showRating: Boolean? = false,
        rating: Float = -1f,
        removePadding: Boolean = false
    ): ConfirmationDialog {
        val dialog = ConfirmationDialog()
        val args = Bundle()
        // A null image is stored as 0, so the dialog sees the same value for no image and for 0.
        args.putInt("ARG_IMAGE", image ?: 0)
        args.putString("ARG_URL", url)
        args.putString("ARG_TITLE", title)
        args.putString("ARG_DESCRIPTION", description)
        args.putString("ARG_OKBTN", okBtn)
        args.putString("ARG_CANCELBTN", cancelBtn)
        args.putBoolean("ARG_IS_BLUE_SECTION", isBlueSection)
        args.putString("ARG_POINTS", points)
        args.putBoolean("ARG_Dismissable", dismissable)
        // A null showRating is stored as false, the same as the default.
        args.putBoolean("ARG_SHOW_RATING", showRating ?: false)
        args.putFloat("ARG_RATING", rating)
        args.putBoolean("ARG_REMOVE_PADDING", removePadding)
        // Every key is written, including those whose values are null, so all of the dialog's
        // settings come from this one Bundle.
        dialog.arguments = args
        return dialog
    }

    /** The confirmation dialog in the rewards screen's terms; the cancel button shows only when asked for. */
    fun createConfirmationDialog(title: String?, message: String, imageUrl: String?, positiveButtonText: String,
                                 negativeButtonText: String?, showCancelButton: Boolean, isCancelable: Boolean) =
        createConfirmationDialog(title = title, description = message, url = imageUrl, okBtn = positiveButtonText,
            cancelBtn = negativeButtonText.takeIf { showCancelButton }, dismissable = isCancelable)

    /** The confirmation dialog as the click routes name its parts; [takeLast] changes nothing here. */
    fun createConfirmationDialog(title: String?, description: String, image: Int? = null, imageUrl: String? = null,
                                 cancelText: String?, proceedText: String, cancelOnOutsideTouch: Boolean, takeLast: Boolean = false) =
        createConfirmationDialog(title = title, description = description, image = image, url = imageUrl, okBtn = proceedText,
            cancelBtn = cancelText, dismissable = cancelOnOutsideTouch)

    /** A confirmation dialog of the Blue page: its picture comes from [icon], a link. */
    fun newInstance(title: String?, content: String, icon: String?, confirmText: String, abortText: String?, shouldRemoveMargins: Boolean) =
        createConfirmationDialog(title = title, description = content, url = icon, okBtn = confirmText, cancelBtn = abortText,
            removePadding = shouldRemoveMargins)

    /** A failure notice showing [message] under [title]. */
    fun createFailedDialog(message: String, title: String) = FailedDialog().apply {
        arguments = Bundle().apply {
            putString(FailedDialog.ARG_BUNDLE_NAME, message)
            putString(FailedDialog.ARG_TITLE, title)
        }
    }

    fun uploadCrashReports() {
        // While data processing is restricted, no report files are read and nothing is sent.
        if (Utility.isDataProcessingRestricted) {
            return
        }
        val directoryRef: File? = InstrumentUtility.getInstrumentReportDir()
        val crashReport = Regex("^${InstrumentUtility.CRASH_REPORT_PREFIX}[0-9]+.json$")
        // A missing report directory gives an empty array, and sendReports is still called, with
        // an empty JSONArray.
        val fileArray = directoryRef?.listFiles { _, name -> crashReport.matches(name) } ?: arrayOf()
        val reports = ArrayList<InstrumentData>(fileArray.size)
        for (file in fileArray) {
            reports.add(InstrumentData.Builder.load(file))
        }
        // Invalid reports are dropped before sorting and are never cleared here.
        val validReports = reports
            .filter { it.isValid }
            .sortedWith { first, second -> first.compareTo(second) }

        val jsonArray = JSONArray()
        val maxReportsToUpload = 5
        // At most five reports are put in the array; with 8 valid reports, the first five in sort
        // order are sent.
        for (i in 0 until min(validReports.size, maxReportsToUpload)) {
            jsonArray.put(validReports[i])
        }

        // Reports the server took are deleted.
        InstrumentUtility.sendReports("crash_reports", jsonArray,
            GraphRequest.Callback { response ->
                if (response.error == null && response.jsonObject?.optBoolean("success") == true) {
                    // Reports are cleared only when the response has no error and its JSON body
                    // has success set to true; otherwise their files stay for a later call.
                    validReports.forEach { it.clear() }
                }
            })
    }

}
