/*
 * Exposes UiUtils.capitalize as a (String) -> String, reusable through its companion instance.
 */
package app.listeners3

import app.permission.UiUtils.capitalize as capitalizeWord

// Function object wrapping capitalizeWord
class WordCapitalizerOne : Function1<String, String>
{
    companion object{
        /**
         * Holds no state, so one shared object is enough.
         */
        val instance = WordCapitalizerOne()
    }
    override fun invoke(p1: String): String {
         return capitalizeWord(p1)
    }
}
