package app.listeners3

/** Told which item of the drawer's menu was tapped. */
fun interface OnDrawerSubMenuClickListener {
    fun onSubMenuClick(item: Any?)
}
