// Stand-in for Huawei's wisesecurity UCS SDK (not served by Maven Central): the error of its key store.
package com.huawei.wisesecurity.ucs.common.exception

class UcsKeyStoreException(message: String?) : Exception(message)
