package codec

import com.huawei.wisesecurity.kfs.exception.CodecException

/** Turns text back into bytes. */
interface BytesDecoder {
    @Throws(CodecException::class)
    fun hexToBytes(haxString: String): ByteArray
}
