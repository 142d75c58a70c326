package app.tasks

/** Told when a round consumption view's add button is tapped. */
fun interface OnItemClickListener {
    fun onItemClick()
}
