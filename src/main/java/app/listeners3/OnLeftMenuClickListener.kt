package app.listeners3

/** Told what was tapped in the side menu: the profile header, a menu entry or a language. */
interface OnLeftMenuClickListener {
    fun onProfileCLick()
    fun onDrawerSubMenuClicked(item: Any?)
    fun onItemClick(item: Any?)
}
