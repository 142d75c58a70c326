// Stand-in for Huawei's UCS credential SDK (not served by Maven Central): a request the SDK hands to the app's network layer.
package com.huawei.wisesecurity.ucs.credential.outer

class NetworkRequest {
    var url: String = ""
    var headers: Map<String, String> = emptyMap()
    var body: String = ""
}
