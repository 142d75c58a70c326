/* Stand-in for the Huawei mobile services base SDK (not served by Maven Central): only the members the app calls. */
package com.huawei.hms.api;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {}
}
