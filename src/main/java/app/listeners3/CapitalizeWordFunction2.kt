/*
 * Shared function object returning UiUtils.capitalize of the given string.
 */
package app.listeners3

import app.permission.UiUtils

object CapitalizeWordFunction2 : (String) -> String {
    override fun invoke(name: String) = UiUtils.capitalize(name)
}
