package ui.text.locale

import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.LocaleList
import android.graphics.Paint

object LocaleUtils {

    /**
     * Each locale is carried over by its language tag; list order is kept in the span.
     */
    fun toLocaleSpan(localeList: LocaleList): Any {
        val elements = localeList.map { locale ->
            java.util.Locale.forLanguageTag(locale.toLanguageTag())
        }.toTypedArray()

        val platformLocaleList = android.os.LocaleList(*elements)

        return LocaleSpan(platformLocaleList)
    }

    /**
     * Same conversion as toLocaleSpan, applied to the target's text locales.
     */
    fun applyTextLocales(target: Paint, localeList: LocaleList) {
        val localeArray = localeList.map { locale ->
            java.util.Locale.forLanguageTag(locale.toLanguageTag())
        }.toTypedArray()

        target.setTextLocales(android.os.LocaleList(*localeArray))
    }
}
