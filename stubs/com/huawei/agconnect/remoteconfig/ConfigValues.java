/* Stand-in for the Huawei AppGallery Connect SDK (not served by Maven Central): only the members the app calls. */
package com.huawei.agconnect.remoteconfig;

/** A fetched set of configuration values. */
public class ConfigValues {
}
