/*
 * Fixed fallback values: zero numbers, false, an empty string and an empty byte array.
 */
package com.huawei.agconnect.config.ktx

object DEFAULT {
    const val DOUBLE_VALUE = 0.0
    const val BOOLEAN_VALUE = false
    const val STRING_VALUE = ""
    const val LONG_VALUE = 0L
    val BYTE_ARRAY_VALUE = ByteArray(0)
}
