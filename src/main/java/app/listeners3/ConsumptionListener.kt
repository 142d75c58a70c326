package app.listeners3

/** Told when a consumption view's action is tapped. */
fun interface ConsumptionListener {
    fun onItemClick()
}
