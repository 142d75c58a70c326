/* Stand-in for the Huawei AppGallery Connect SDK (not served by Maven Central): only the members the app calls. */
package com.huawei.agconnect.remoteconfig.internal;

import com.huawei.agconnect.remoteconfig.AGConnectConfig;

public class AGConnectConfigImpl extends AGConnectConfig {
    public AGConnectConfigImpl() {}
}
