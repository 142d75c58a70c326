package app.listeners3

import kotlin.jvm.functions.Function1
import app.permission.UiUtils

/**
 * Wraps UiUtils.capitalizeWord so that it can be passed as a Function1.
 */
object CapitalizeWordFunction : Function1<String, String> {
    override fun invoke(word: String): String {
        return UiUtils.capitalizeWord(word)
    }
}
