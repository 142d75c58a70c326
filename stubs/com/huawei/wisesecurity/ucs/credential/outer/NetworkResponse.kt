// Stand-in for Huawei's UCS credential SDK (not served by Maven Central): the answer the app's network layer hands back.
package com.huawei.wisesecurity.ucs.credential.outer

class NetworkResponse {
    var code: Int = 0
    var headers: Map<String, String> = emptyMap()
    var body: String? = null
}
