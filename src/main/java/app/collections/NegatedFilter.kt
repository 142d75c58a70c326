/*
 * Predicate that holds for every element except an ExcludedElement.
 */
package app.collections

import kotlin.jvm.functions.Function1

object NegatedFilter : Function1<FilterElement, Boolean> {
    override fun invoke(element: FilterElement): Boolean {
        return element !is ExcludedElement
    }
}
