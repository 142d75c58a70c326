/*
 * Fold step that joins element text with ", ", with no separator before the first element.
 */
package app.collections

import kotlin.jvm.functions.Function2

object JoinWithComma : Function2<String, FilterElement, String> {
    override fun invoke(acc: String, element: FilterElement): String {
        return if(acc.isEmpty()) element.toString() else "$acc, $element"
    }
}
