/* Stand-in for the Huawei map SDK (not served by Maven Central): only the members the app calls. */
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
