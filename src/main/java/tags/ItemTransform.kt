package tags

/** Gives the text a tag shows for its item. */
fun interface ItemTransform<in T> {
    fun label(item: T): String
}
