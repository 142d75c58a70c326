/* Stand-in for Huawei HMS location kit's log (not served by Maven Central): writes to logcat. */
package com.huawei.hms.support.api.location.common;

import android.util.Log;

public final class HMSLocationLog {
    private HMSLocationLog() {}

    public static void e(String tag, String method, String msg) { Log.e(tag, method + ": " + msg); }
}
