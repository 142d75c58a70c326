/*
 * Static helpers for string capitalization and hint coloring, file logging through
 * LogWriteManager, the payment-method sheet and gift-purchase dialog, RSA-OAEP encryption,
 * deep-link query parsing and locale-aware date formatting. The logging helpers work together:
 * logError and logInfo only queue entries while LogConfig.enabled is true, and initLogWriter
 * configures and starts the manager at most once under LogWriteManager.LOCK. The two UI builders
 * attach their callback object to the sheet or dialog before calling show().
 */
package app.permission

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.crypto.CommonUtils
import app.gift.GiftDialogModel
import app.locale.UiHelpers
import app.log.LogConfig
import app.log.LogEntry
import app.log.LogWriteManager
import app.log.LogWriteParam
import app.payment.callback.AvatarImageLoader
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.DeepLinkModel
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.dialogs.confirmation.buy_gift_offer.BuyGiftConfirmationDialog
import com.gardelia.korek.mainPage.bottomsheet.payment_method.PaymentMethodsBottomSheet
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.security.GeneralSecurityException
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter


object UiUtils {
    @JvmStatic
    fun capitalize(text: String): String {
        // An empty string is returned unchanged. Otherwise only the first character can change,
        // and only if it is lowercase, using the default locale: "hello world" becomes "Hello
        // world". uppercase() can return more than one character, so the result can be longer than
        // the input.
        var text = text
        if (text.length > 0) {
            val builder = StringBuilder()
            val first = text.get(0)
            text = builder.append(
                if (Character.isLowerCase(first)) first.toString().uppercase(
                    Locale.getDefault()
                ) else first.toString()
            ).append(text.substring(1)).toString()
        }
        return text
    }

    @JvmStatic
    fun createHintSpan(context: Context, text: String, text_hint: String): SpannableString {
        // Colors from text_hint.length + 1 to the end, which skips the hint plus one separator
        // character. For text "Email: a@b" and text_hint "Email:" (length 6), indices 7 to 9
        // ("a@b") turn gray_dark. text must be at least text_hint.length + 1 long, or setSpan
        // throws IndexOutOfBoundsException.
        val hintSpan = SpannableString(text)
        hintSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.gray_dark
                )
            ), text_hint.length + 1, hintSpan.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return hintSpan
    }

    /**
     * Formats a log tag as (pid|tid)tag.
     *
     * @param pid Process ID
     * @param tid Thread ID
     * @param tag Tag from caller
     * @return Formatted tag like "(1234|5678)UserTag"
     */
    @JvmStatic
    fun formatLogTag(pid: Int, tid: Int, tag: String): String {
        val builder = StringBuilder()
        builder.append("(").append(pid).append("|").append(tid).append(")").append(tag)
        return builder.toString()
    }

    /**
     * Logs error message to file (if file logging is enabled).
     *
     * @param tag Log tag/module name (will be prefixed with pid and tid)
     * @param content Log content
     */
    @JvmStatic
    fun logError(tag: String?, content: String?) {
        // When LogConfig.enabled is false, the message is dropped with no output at all. A null
        // tag becomes the text "null" through toString(). This method only queues the entry.
        if (LogConfig.enabled) {
            val pid = android.os.Process.myPid()
            val tid = android.os.Process.myTid()

            // Add "(pid|tid)" prefix to tag
            val formattedTag = formatLogTag(pid, tid, tag.toString())

            // Queue the entry for the log writer
            LogWriteManager.INSTANCE.queue.offer(LogEntry("E", formattedTag, content))
        }
    }

    @JvmStatic
    fun logInfo(tag: String?, content: String?) {
        // Same path as logError but with level "I". The process and thread ids are read on the
        // calling thread, so the tag records the thread that called logInfo.
        if (LogConfig.enabled) {
            val pid = android.os.Process.myPid()
            val tid = android.os.Process.myTid()

            // Add "(pid|tid)" prefix to tag
            val formattedTag = formatLogTag(pid, tid, tag.toString())

            // Queue the entry for the log writer
            LogWriteManager.INSTANCE.queue.offer(LogEntry("I", formattedTag, content))
        }
    }

    /**
     * Initializes log writer with path parameters, once.
     *
     * @param logWriteParam Configuration parameters; null is logged and ignored
     */
    @JvmStatic
    fun initLogWriter(logWriteParam: LogWriteParam?) {
        if (logWriteParam == null) {
            Log.e("LogWriteApi", "logWriteParam is null stop init LogWriteManager")
            return
        }

        val manager = LogWriteManager.INSTANCE
        // The lock makes the initialized check and the setup a single step, so concurrent callers
        // start the manager at most once.
        synchronized(LogWriteManager.LOCK) {
            if (!manager.initialized) {
                Log.i("LogWriteManager", "first init")
                // An empty logPath leaves initialized false, so a later call with a valid path can
                // still set up the manager.
                if (TextUtils.isEmpty(logWriteParam.logPath)) {
                    Log.i("LogWriteManager", "logPath is empty")
                } else {
                    manager.logPath = logWriteParam.logPath
                    manager.backupPath = logWriteParam.backupPath
                    manager.keepDays = logWriteParam.keepDays
                    manager.maxFileSize = logWriteParam.maxFileSize
                    // A fresh LogConfig with an empty ConcurrentHashMap and no callback is
                    // installed before start(). initialized is set only after start() returns.
                    val config = LogConfig()
                    config.fieldMap = ConcurrentHashMap()
                    config.callback = null
                    manager.config = config
                    manager.start()
                    manager.initialized = true
                }
            } else {
                Log.i("LogWriteManager", "already init")
            }
        }
    }

    @JvmStatic
    fun showPaymentMethodsSheet(
        activity: ViewComponentManager.FragmentContextWrapper,
        fragmentManager: FragmentManager,
        post_paid_available_payments: List<PaymentMethodFees?>?,
        offerModel: OfferModel?,
        selectedMethod: (Boolean) -> Unit
    ) {
        // The title already ends in a space, and the subtitle adds another before the currency. A
        // null price therefore yields the title, an empty price and then the currency.
        val title = StringBuilder().append(activity.resources.getString(R.string.buy_total))
            .append(" ")
            .toString()
        // The price is the truncated priceFloat plus the truncated price of the first selected
        // boost, or 0 if no boost is selected. Example: priceFloat 99.9 and a selected boost of
        // 10.5 give 99 + 10 = 109. A null offerModel or priceFloat gives null.
        val price = if (offerModel != null && offerModel.priceFloat != null) offerModel.priceFloat.toInt() + (
                offerModel.boosts?.firstOrNull { it.isSelected }?.price?.toInt() ?: 0
                ) else null

        val subtitle = StringBuilder()
            .append(title).append(price?.toString().orEmpty()).append(" ")
            .append(activity.resources.getString(R.string.egiza_currency)).toString()
        val description =
            activity.resources.getString(R.string.payment_required_description_new)
        val paymentMethodsBottomSheet =
            PaymentMethodsBottomSheet.newInstance(description, subtitle, post_paid_available_payments)
        // AvatarImageLoader receives the caller's selectedMethod callback and the sheet itself. It
        // is set as the sheet's callback before show(), so it is in place when the sheet appears.
        val listener = AvatarImageLoader(selectedMethod, paymentMethodsBottomSheet)
        paymentMethodsBottomSheet.callback = listener
        paymentMethodsBottomSheet.show(fragmentManager, null)
    }


    @JvmStatic
    fun showBuyGiftDialog(
        activity: ViewComponentManager.FragmentContextWrapper,
        fragmentManager: FragmentManager,
        post_paid_available_payments: List<PaymentMethodFees?>?,
        selectedPackage: OfferModel?,
        selectedMethod: (Boolean) -> Unit,
        onGiftClick: (OfferModel?) -> Unit
    ) {
        // selectedPackage?.name is passed as the format argument even when it is null.
        val description = activity.resources.getString(
            R.string.gift_offer_daiog_description,
            selectedPackage?.name
        ).toString()
        val txtConfirm = activity.resources.getString(R.string.gift_offer_daiog_title)
        val okBtn = activity.resources.getString(R.string.i_want_to_pay_myself)
        val cancelBtn = activity.resources.getString(R.string.justice_league_close)
        // The gift button appears only when isAllowedToGift is exactly true. A null label
        // leaves the button without text.
        val additionalBtn =
            if (selectedPackage != null && selectedPackage.isAllowedToGift == true) activity.resources.getString(
                R.string.promotion_action_btn
            ) else null
        // All display options travel in the arguments Bundle, which is attached before show(). The
        // image is the gift drawable, rating is off with a value of -1f, and the additional button
        // label is the possibly null additionalBtn.
        val confirmationDialog = BuyGiftConfirmationDialog()
        val bundle = Bundle()
        bundle.putInt("ARG_IMAGE", R.drawable.gift)
        bundle.putString("ARG_URL", null)
        bundle.putString("ARG_TITLE", txtConfirm)
        bundle.putString("ARG_DESCRIPTION", description)
        bundle.putString("ARG_OKBTN", okBtn)
        bundle.putString("ARG_CANCELBTN", cancelBtn)
        bundle.putBoolean("ARG_IS_BLUE_SECTION", false)
        bundle.putString("ARG_POINTS", null)
        bundle.putBoolean("ARG_Dismissable", true)
        bundle.putBoolean("ARG_SHOW_RATING", false)
        bundle.putFloat("ARG_RATING", -1f)
        bundle.putBoolean("ARG_REMOVE_PADDING", false)
        bundle.putString("ARG_ADDITIONAL_BUTTON", additionalBtn)
        confirmationDialog.arguments = bundle
        // GiftDialogModel gets the package, the dialog, the context, the fragment manager, the
        // payment list and both callbacks. It is assigned as the dialog's viewModel before show().
        val dialogInterface =
            GiftDialogModel(
                selectedPackage,
                confirmationDialog, activity, fragmentManager, post_paid_available_payments, selectedMethod, onGiftClick
            )
        confirmationDialog.viewModel = dialogInterface
        confirmationDialog.show(fragmentManager, null)
    }

    /**
     * Generate current timestamp in milliseconds
     */
    @JvmStatic
    fun currentTimeMillis(): Long {
        // Epoch milliseconds do not depend on a zone, so attaching UTC and converting back gives
        // the same value as Instant.now().toEpochMilli().
        return Instant.now()
            .atZone(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()
    }

    @JvmStatic
    fun rsaEncrypt(content: ByteArray?, publicKey: PublicKey?): ByteArray {
        // Every checked failure path returns this empty array instead of throwing, so callers must
        // test for size 0.
        val encryptedContent = ByteArray(0) // Default return empty array

        if (content == null || publicKey == null) {
            CommonUtils.logError("RSAEncrypt", "content or PublicKey is null , or length is too short")
            return encryptedContent
        }

        // Validate key strength (minimum 2048 bits)
        val key = publicKey as RSAPublicKey
        // publicKey must be an RSAPublicKey, because the cast above throws ClassCastException for
        // other key types. Keys with a modulus shorter than 2048 bits are refused.
        if (key.getModulus().bitLength() < 2048) {
            CommonUtils.logError("RSAEncrypt", "content or PublicKey is null , or length is too short")
            return encryptedContent
        }

        // OAEP with SHA-256 limits the plaintext to the key size in bytes minus 66, which is 190
        // bytes for a 2048-bit key. Longer content makes doFinal throw IllegalBlockSizeException,
        // a GeneralSecurityException, so the empty array is returned.
        try {
            // OAEP padding with SHA-256
            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)

            return cipher.doFinal(content)
        } catch (e: GeneralSecurityException) {
            CommonUtils.logError("RSAEncrypt", "RSA encrypt exception : " + e.message)
        }

        return encryptedContent
    }


    @JvmStatic
    fun parseDeepLink(uri: Uri): DeepLinkModel {
        // Each field is the decoded value of the exactly named query parameter, or null when that
        // parameter is absent. Names are case-sensitive, so "Game" only matches that
        // capitalization. The last constructor argument is always null. getQueryParameter throws
        // UnsupportedOperationException for opaque URIs such as mailto: links.
        return DeepLinkModel(
            uri.getQueryParameter("idTab"),
            uri.getQueryParameter("idSection"),
            uri.getQueryParameter("idSubSection"),
            uri.getQueryParameter("Game"),
            uri.getQueryParameter("idPlan"),
            uri.getQueryParameter("idOffer"),
            uri.getQueryParameter("idVasOffer"),
            uri.getQueryParameter("id"),
            uri.getQueryParameter("idSource"),
            null
        )
    }


    @JvmStatic
    fun formatDateTime(utcDate: String): String {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val dateFormatter = DateTimeFormatter.ofPattern("d MMM yyyy  h:mm a", UiHelpers.currentLocale())
        // The input must be an ISO local date-time of the form yyyy-MM-ddTHH:mm[:ss], or parse
        // throws DateTimeParseException. No zone conversion is applied, so the output keeps the
        // input's clock time. The output gives the day without a leading zero, the locale's short
        // month name, the year, two spaces, then the 12-hour time with an AM/PM marker.
        val dateTime = LocalDateTime.parse(utcDate, formatter)
        var formatted: String
        if (UiHelpers.isRtlLanguage()) {
            formatted = dateFormatter.format(dateTime)
            val englishDigits: List<Char> = listOf('0','1','2','3','4','5','6','7','8','9')
            val arabicIndicDigits: List<Char> = listOf(
                '\u0660', '\u0661', '\u0662', '\u0663', '\u0664',
                '\u0665', '\u0666', '\u0667', '\u0668', '\u0669'
            )
            val stringBuilder = StringBuilder()
            // Each ASCII digit is replaced by the Arabic-Indic digit at the same list index: '7'
            // is at index 7 and becomes U+0667. Month names and AM/PM markers already come from
            // UiHelpers.currentLocale() and pass through unchanged.
            for (char in formatted) {
                val digitIndex: Int = englishDigits.indexOf(char)
                stringBuilder.append(if (digitIndex != -1) arabicIndicDigits[digitIndex] else char)
            }

            formatted = stringBuilder.toString()
        } else {
            formatted = dateFormatter.format(dateTime)
        }

        return formatted
    }

}
