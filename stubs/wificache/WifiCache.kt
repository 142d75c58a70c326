// Stand-in for Huawei HMS location kit's Wi-Fi scan cache (not served by Maven Central).
package wificache

class WifiCache private constructor() {
    @JvmField
    var scanTime = 0L

    @JvmField
    var scanResults: List<*>? = null

    companion object {
        private val instance = WifiCache()

        @JvmStatic
        fun getInstance() = instance
    }
}
