package app.listeners3

/** Told when the balance view is tapped. */
fun interface OnBalanceClickListener {
    fun onBalanceClickListener()
}
