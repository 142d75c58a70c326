// Stand-in for Huawei HMS location kit's Wi-Fi scan callback (not served by Maven Central).
package scan

interface WifiScanCallback {
    fun onWifiScanResult(f: List<*>)
    fun onWifiScanFailed()
}
