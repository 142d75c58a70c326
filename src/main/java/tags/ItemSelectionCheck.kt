package tags

/** Tells whether an item's tag starts selected. */
fun interface ItemSelectionCheck<in T> {
    fun matches(item: T): Boolean
}
