/* Stand-in for the Huawei AppGallery Connect SDK (not served by Maven Central): only the members the app calls. */
package com.huawei.agconnect.remoteconfig;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.remoteconfig.internal.AGConnectConfigImpl;

/** Remote configuration: here only its defaults, as no configuration server is reached. */
public abstract class AGConnectConfig {
    public enum SOURCE { STATIC, DEFAULT, REMOTE }

    public static AGConnectConfig getInstance(AGConnectInstance instance) {
        return instance.getService(AGConnectConfigImpl.class);
    }
}
