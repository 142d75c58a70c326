// Stand-in for Huawei's wisesecurity KFS SDK (not served by Maven Central): the error its codecs throw.
package com.huawei.wisesecurity.kfs.exception

class CodecException(message: String) : Exception(message)
