package ui.text.locale

import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList
import app.paint.TextLocaleTarget

object LocaleUtils {

    /**
     * Each locale must be backed by an AndroidLocale or the cast throws; list order is kept in the
     * span.
     */
    fun toLocaleSpan(localeList: LocaleList): Any {
        val elements = localeList.map { locale ->
            (locale.platformLocale as AndroidLocale).javaLocale
        }.toTypedArray()

        val platformLocaleList = android.os.LocaleList(*elements)

        return LocaleSpan(platformLocaleList)
    }

    /**
     * Same conversion as toLocaleSpan, applied to the target's text locales.
     */
    fun applyTextLocales(target: TextLocaleTarget, localeList: LocaleList) {
        val localeArray = localeList.map { locale ->
            (locale.platformLocale as AndroidLocale).javaLocale
        }.toTypedArray()

        target.setTextLocales(android.os.LocaleList(*localeArray))
    }
}
