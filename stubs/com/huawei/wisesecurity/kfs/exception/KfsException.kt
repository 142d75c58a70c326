// Stand-in for Huawei's wisesecurity KFS SDK (not served by Maven Central): the error its key store calls throw.
package com.huawei.wisesecurity.kfs.exception

open class KfsException(message: String?) : Exception(message)
