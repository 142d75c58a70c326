// Stand-in for Huawei's wisesecurity UCS SDK (not served by Maven Central): its error with a numeric code.
package com.huawei.wisesecurity.ucs.common.exception

open class UcsException(val errorCode: Long, message: String?) : Exception(message)
