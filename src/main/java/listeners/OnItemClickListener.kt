package listeners

/** Told which item of a list view was tapped. */
fun interface OnItemClickListener {
    fun onItemClick(item: Any?)
}
