/*
 * Chains two FoldableFilter values so they act as one: fold runs the first filter, then passes
 * that result to the second as its starting value, and allMatch needs both to match. Equality,
 * hashing and the bracketed comma-joined text all depend on the pair in order.
 */
package app.collections

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class CombinedFoldable(val first: FoldableFilter, val second: FoldableFilter):FoldableFilter {
    override fun <R : Any> fold(initial: R, operation: Function2<R, FilterElement, R>): R {
        return second.fold(first.fold(initial, operation), operation)
    }

    override fun allMatch(predicate: Function1<FilterElement, Boolean>): Boolean {
        return first.allMatch(predicate) && second.allMatch(predicate)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CombinedFoldable) return false
        return first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        return first.hashCode() + 31 * second.hashCode()
    }

    override fun toString(): String {
        // Starting from an empty string, elements printing as a and b give "[a, b]".
        val query = fold("", JoinWithComma)
        return "[$query]"
    }
}
