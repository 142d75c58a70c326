// Stand-in for Huawei's UCS credential SDK (not served by Maven Central): the service-address lookup the app gives the SDK.
package com.huawei.wisesecurity.ucs.credential.outer

interface GrsCapability {
    fun synGetGrsUrl(grsBaseUrl: String?, indexFile: String?): String?
}
