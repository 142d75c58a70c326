// Stand-in for Huawei's UCS credential SDK (not served by Maven Central): the network layer the app gives the SDK.
package com.huawei.wisesecurity.ucs.credential.outer

import java.io.IOException

interface NetworkCapability {
    fun initConfig(involvedType: Int, networkType: Int)

    @Throws(IOException::class)
    fun get(ucsSignRequest: NetworkRequest): NetworkResponse

    @Throws(IOException::class)
    fun post(ucsSignRequest: NetworkRequest): NetworkResponse
}
