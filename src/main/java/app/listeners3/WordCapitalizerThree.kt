/*
 * Its single companion instance hands UiUtils.capitalize to code that expects a (String) ->
 * String.
 */
package app.listeners3

import app.permission.UiUtils.capitalize as capitalizeWord

// Function object wrapping capitalizeWord
class WordCapitalizerThree : Function1<String, String>
{
    /**
     * Stateless, so every caller can share this one object.
     */
    companion object{ val instance = WordCapitalizerThree() }
    override fun invoke(p1: String): String { return capitalizeWord(p1) }
}
