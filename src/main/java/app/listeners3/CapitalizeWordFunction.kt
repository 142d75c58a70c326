package app.listeners3

import kotlin.jvm.functions.Function1
import app.permission.UiUtils

/**
 * Wraps UiUtils.capitalize so that it can be passed as a Function1.
 */
object CapitalizeWordFunction : Function1<String, String> {
    override fun invoke(word: String): String {
        return UiUtils.capitalize(word)
    }
}
