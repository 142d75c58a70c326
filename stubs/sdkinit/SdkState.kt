// Stand-in for the location kit's start-up check: marks the kit ready once.
package sdkinit

object SdkState {
    @Volatile
    var ready = false
        private set

    @JvmStatic
    fun ensureReady() {
        ready = true
    }
}
