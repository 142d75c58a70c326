package app.listeners3

/** Told when the drawer's header (the profile) is tapped. */
fun interface OnDrawerHeaderClickListener {
    fun onHeaderClick()
}
