// Stand-in for Huawei's wisesecurity KFS SDK (not served by Maven Central): its bad-parameter error.
package com.huawei.wisesecurity.kfs.exception

class ParamException(message: String?) : KfsException(message)
