package app.listeners3

/** Told which item of a drawer sub menu was tapped. */
fun interface OnDrawerSubMenuItemListener {
    fun onSubMenuItemClick(item: Any?)
}
