package app.listeners3

/** The owner of a booster item view: told when the item is picked. */
fun interface BoosterItemListener {
    fun onItemClicked()
}
