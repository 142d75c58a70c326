/* Stand-in for the Huawei map SDK (not served by Maven Central): only the members the app calls. */
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean initialized;

    private MapsInitializer() {}

    public static void initialize(Context context) { initialized = context != null; }

    public static boolean isInitialized() { return initialized; }
}
