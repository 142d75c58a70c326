package ads.banner

/** Told which banner page is now shown. */
fun interface ClickListenerFactory {
    fun onPageSelected(position: Int)
}
