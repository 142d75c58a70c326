package app.listeners3

import app.permission.UiUtils

/**
 * Shared function object that passes a name to UiUtils.capitalize.
 */
object CapitalizeWordFunction1 : (String) -> String {
    override fun invoke(name: String) = UiUtils.capitalize(name)
}
