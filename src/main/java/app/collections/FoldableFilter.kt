package app.collections

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** A chain of elements that is folded over in order and checked as a whole; CombinedFoldable joins two. */
interface FoldableFilter {
    fun <R : Any> fold(initial: R, operation: Function2<R, FilterElement, R>): R

    fun allMatch(predicate: Function1<FilterElement, Boolean>): Boolean
}

/** A single element of a [FoldableFilter] chain. */
interface FilterElement : FoldableFilter {
    override fun <R : Any> fold(initial: R, operation: Function2<R, FilterElement, R>): R = operation.invoke(initial, this)

    override fun allMatch(predicate: Function1<FilterElement, Boolean>): Boolean = predicate.invoke(this)
}

/** An element that NegatedFilter turns down. */
interface ExcludedElement : FilterElement
