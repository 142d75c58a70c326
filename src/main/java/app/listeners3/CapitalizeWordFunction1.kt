package app.listeners3

import app.permission.UiUtils

/**
 * Shared function object that passes a name to UiUtils.capitalizeWord.
 */
object CapitalizeWordFunction1 : (String) -> String {
    override fun invoke(name: String) = UiUtils.capitalizeWord(name)
}
