package app.listeners3

import kotlin.jvm.functions.Function1
import app.permission.UiUtils

/**
 * Behaves like CapitalizeWordFunction by delegating to UiUtils.capitalize.
 */
object CapitalizeWordFunctionAlt : Function1<String, String> {
    override fun invoke(word: String): String {
        return UiUtils.capitalize(word)
    }
}
