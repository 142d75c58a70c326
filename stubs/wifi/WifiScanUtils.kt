// Stand-in for Huawei HMS location kit's Wi-Fi scan helpers (not served by Maven Central).
package wifi

import android.net.wifi.ScanResult

object WifiScanUtils {
    /** The scan time and the results that carry an access-point address. */
    @JvmStatic
    fun filter(results: List<*>): Pair<Long, List<*>> =
        System.currentTimeMillis() to results.filter { it is ScanResult && !it.BSSID.isNullOrEmpty() }

    /** Whether both lists hold the same access points. */
    @JvmStatic
    fun isSame(a: List<*>, b: List<*>?): Boolean =
        b != null && a.map { (it as ScanResult).BSSID }.toSet() == b.map { (it as ScanResult).BSSID }.toSet()
}
