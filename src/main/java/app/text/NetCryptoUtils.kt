/*
 * Holds abstract text-field hooks for subclasses and static helpers that share no state. These
 * helpers do a pointer hit test on a Compose node, cut an IV string, parse and compress IPv6 text
 * for normalizeHost, and do AES-GCM encryption and decryption. They also read and write
 * little-endian ints and check for an RTL language from preferences. encryptGcm makes a random
 * 12-byte IV, passes it to encryptGcmBytes, and joins the hex IV with the hex ciphertext.
 * decryptGcm instead expects raw bytes that carry the IV in their first 12 bytes. Most failures
 * are logged and give an empty array or an empty string instead of an exception.
 */
package app.text

import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import androidx.compose.ui.geometry.Offset
import okio.Buffer
import app.crypto.CommonUtils.logError
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import okhttp3.internal.parseHexDigit
import app.prefs.PrefsMigration
import okio.ByteString.Companion.toByteString
import java.security.SecureRandom
import java.io.UnsupportedEncodingException
import java.net.IDN
import java.net.InetAddress
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 *
 * 网络处理与通用工具
 *
 */
abstract class NetCryptoUtils {

    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isSingleLine(): Boolean
    abstract fun setAllCaps(allCaps: Boolean)
    abstract fun setSingleLine(value: Boolean)
    abstract fun setTransformation(method: TransformationMethod): TransformationMethod
    companion object{
        /**
         * 判断屏幕坐标是否落在节点在根坐标系中的边界内
         */
        @JvmStatic
        fun isPointOnHandle(
            node: DelegatableNode,
            pointerPositionOnScreen: Offset
        ): Boolean {
            var inBounds = false
            // False whenever the node or its coordinates are detached, because detached
            // coordinates have no position in the root.
            if (node.node.isAttached) {
                val coordinator = node.requireLayoutCoordinates()
                if (coordinator.isAttached) {
                    val size = coordinator.size
                    // The node's top-left corner is mapped into root coordinates, and its size is
                    // added to get the right and bottom edges.
                    val topLeft = coordinator.localToRoot(Offset.Zero)
                    val left = topLeft.x
                    val top = topLeft.y
                    val bottom = size.height + top
                    val x = pointerPositionOnScreen.x
                    // Edges are inclusive, so a point exactly on the right or bottom edge counts
                    // as inside.
                    if (left <= x && x <= size.width + left) {
                        val y = pointerPositionOnScreen.y
                        if (top <= y && y <= bottom) {
                            inBounds = true
                        }
                    }
                }
            }
            return inBounds
        }
        /**
         * 从 IV 字符串中提取前 24 位。
         *
         * @param str IV 字符串
         * @return 前 24 位的 IV 字符串
         */
        @JvmStatic
        fun extractIv(str: String?): String {
            var str = str
            val log = "GCM"
            // A 30-character string gives its first 24 characters. A null string, or one of 10
            // characters, is logged and gives "".
            str = if (!TextUtils.isEmpty(str) && str!!.length >= 24) {
                str.substring(0, 24)
            } else {
                logError(log, "IV is invalid.")
                ""
            }
            return str
        }
        /**
         * 解析 [pos, limit) 范围内的 IPv6 地址，失败时返回 null
         */
        @JvmStatic
        fun parseIpv6(pos: Int, limit: Int, input: String): InetAddress? {
            // b counts the bytes written so far, and compress is the byte offset just after a
            // "::". groupOffset is the start of the last hex group, kept so a dotted IPv4 tail can
            // be parsed again from there.
            val address = ByteArray(16)
            var b = 0
            var i = pos
            var compress = -1
            var groupOffset = -1
            loop@ while (true) {
                if (i < limit) {
                    if (b == address.size) {
                        return null // Too many groups.
                    }
                    // Read a delimiter.
                    if (i + 2 <= limit && input.startsWith("::", startIndex = i)) {
                        // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                        if (compress != -1) {
                            return null // Multiple "::" delimiters.
                        }
                        // "::" stands for at least one zero group, so b moves past those two zero
                        // bytes. For "1::2", group 1 fills bytes 0-1, "::" sets b to 4 and
                        // compress to 4, and group 2 fills bytes 4-5.
                        i += 2
                        b += 2
                        compress = b
                        // A trailing "::", as in "1::", ends the parse here because no group
                        // follows.
                        if (i == limit) break@loop
                    } else if (b != 0) {
                        // Group separator ":" delimiter.
                        if (input.startsWith(":", startIndex = i)) {
                            i++
                        } else if (input.startsWith(".", startIndex = i)) {
                            // If we see a '.', rewind to the beginning of the previous group and parse as IPv4.
                            val addressStart = b - 2
                            var addressOffset = addressStart
                            var j = groupOffset
                            while (j < limit) {
                                if (addressOffset == address.size) return null // Too many groups.
                                // Read a separator.
                                if (addressOffset != addressStart) {
                                    if (input[j] != '.') return null // Wrong separator.
                                    j++
                                }
                                // Read one to three decimal digits.
                                var value = 0
                                val groupStart = j
                                while (j < limit) {
                                    val c = input[j]
                                    if (c < '0' || c > '9') break
                                    // "0" alone is accepted, but "01" is rejected because a digit
                                    // follows a leading zero.
                                    if (value == 0 && groupStart != j) return null // Reject leading zeros.
                                    value = value * 10 + c.code - '0'.code
                                    if (value > 255) return null // Value out of range.
                                    j++
                                }
                                if (j - groupStart == 0) return null // No digits.
                                address[addressOffset++] = value.toByte()
                            }
                            // The IPv4 tail must fill exactly four bytes from addressStart, which
                            // is b - 2 + 4.
                            if (addressOffset != b + 2) return null // Too few groups.
                            b += 2 // We rewound two bytes and then added four.
                            break
                        } else {
                            return null // Wrong delimiter.
                        }
                    }
                    // Read a group, one to four hex digits.
                    groupOffset = i
                    var group = 0
                    while (i < limit) {
                        val hexDigit = input[i].parseHexDigit()
                        if (hexDigit == -1) break
                        // Digits are collected in 4-bit steps without a bound. A group such as
                        // "12345" is then rejected by the length check, not by overflow.
                        group = (group shl 4) + hexDigit
                        i++
                    }
                    val groupLength = i - groupOffset
                    if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.
                    // We've successfully read a group. Assign its value to our byte array.
                    address[b++] = (group ushr 8 and 0xff).toByte()
                    address[b++] = (group and 0xff).toByte()
                } else {
                    break
                }
            }

            if (b != address.size) {
                if (compress == -1) return null // Too few groups. We wanted exactly 16 bytes.
                // The bytes read after "::" are moved to the end, and the gap is filled with
                // zeros. For "::1", with b = 4 and compress = 2, bytes 2-3 move to 14-15, bytes
                // 2-13 are zeroed, and the result is ...00 01.
                address.copyInto(address, address.size - (b - compress), compress, b)
                Arrays.fill(
                    address,
                    compress,
                    compress + (address.size - b),
                    0.toByte()
                )
            }
            // For an IPv4-mapped address, InetAddress.getByAddress returns an Inet4Address with 4
            // bytes, and normalizeHost handles that case.
            return InetAddress.getByAddress(address)
        }
        /**
         * GCM 解密
         *
         **/
        @JvmStatic
        fun decryptGcm(content: ByteArray, key: ByteArray): ByteArray {
            var result = ByteArray(0)
            var log = "GCM"
            val iv = ByteArray(12)
            // content must hold at least 12 bytes, and those first 12 are the IV. A content of
            // exactly 12 bytes leaves data empty.
            content.copyInto(iv, 0, 0, 12)
            val data = ByteArray(content.size - 12)
            content.copyInto(
                data,
                0,
                12,
                content.size
            )

            if (data.isEmpty()) {
                logError(log, "decrypt 6 content length is 0")
                return ByteArray(0)
            } else if (key.size < 16) {
                logError(log, "decrypt 6 key error: 6 key length less than 16 bytes.")
                return ByteArray(0)
            }
            try {
                val keySpec = SecretKeySpec(key, "AES")

                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // A 128-bit tag is used. doFinal checks the tag, and a mismatch throws
                // AEADBadTagException, which is caught below and gives an empty array. A key whose
                // length AES does not accept (not 16, 24 or 32 bytes) fails in init and is caught
                // the same way.
                val parameterSpec = GCMParameterSpec(
                    128,
                    iv
                )
                cipher.init(Cipher.DECRYPT_MODE, keySpec, parameterSpec)
                result = cipher.doFinal(data)
            } catch (e: GeneralSecurityException) {
                logError(log, "GCM decrypt data exception: " + e.message)
                result = ByteArray(0)
            }
            return result
        }


        /**
         * GCM 加密。
         *
         * @param contentSt 内容.
         * @param keyBytes  密钥.
         * @return String 加密后结果.
         */
        @JvmStatic
        fun encryptGcm(contentSt: String?, keyBytes: ByteArray?): String {
            var content = contentSt
            var key = keyBytes
            var log = "GCM"
            if (TextUtils.isEmpty(content)) {
                logError(log, "encrypt 2 content is null")
                return ""
            }

            if (key == null) {
                logError(log, "encrypt 2 key is null")
                return ""
            }

            if (key.size < 16) {
                logError(log, "encrypt 2 key error: 2 key length less than 16 bytes.")
                return ""
            }

            // A fresh 12-byte IV is made for each call, so encrypting the same text twice gives
            // different output.
            var iv = ByteArray(0x0c).also { SecureRandom().nextBytes(it) }  // 12-byte IV
            val result: ByteArray?
            if (TextUtils.isEmpty(content)) {
                logError(log, "encrypt 5 content is null")
                result = ByteArray(0)
            } else if (key.size < 16) {
                logError(log, "encrypt 5 key error: 5 key length less than 16 bytes.")
                result = ByteArray(0)
            } else if (iv.size < 12) {
                logError(log, "encrypt 5 iv error: 5 iv length less than 16 bytes.")
                result = ByteArray(0)
            } else {
                result = try {
                    encryptGcmBytes(content!!.toByteArray(charset("UTF-8")), key, iv)
                } catch (e: UnsupportedEncodingException) {
                    logError(log, "GCM encrypt data error" + e.message)
                    ByteArray(0)
                }
            }

            // A result that is empty for any reason gives "".
            if (result != null && result.size != 0) {
                // The hex IV goes first and the hex ciphertext second, joined by b_2.q.
                return android.support.v4.media.b_2.q(iv.toByteString().hex(), result.toByteString().hex())
            }
            return ""
        }


        @JvmStatic
        fun encryptGcmBytes(content: ByteArray?, key: ByteArray?, iv: ByteArray): ByteArray {

            var TAG="GCM"
            if (content == null) {
                logError(TAG, "encrypt 6 content is null")
                return ByteArray(0)
            } else if (content.isEmpty()) {
                logError(TAG, "encrypt 6 content length is 0")
                return ByteArray(0)
            } else if (key == null) {
                logError(TAG, "encrypt 6 key is null")
                return ByteArray(0)
            } else if (key.size < 16) {
                logError(TAG, "encrypt 6 key error: 6 key length less than 16 bytes.")
                return ByteArray(0)
            } else if (iv.size < 12) {
                logError(TAG, "encrypt 6 iv error: 6 iv length less than 16 bytes.")
                return ByteArray(0)
            }
            try {
                val keySpec = SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                val parameterSpec = GCMParameterSpec(
                    0x08 * 0x10,
                    iv
                )
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, parameterSpec)
                return cipher.doFinal(content)
            } catch (e: GeneralSecurityException) {
                logError(TAG, "GCM encrypt data error" + e.message)
            } catch (e: NullPointerException) {
                logError(TAG, "GCM encrypt data error" + e.message)
            }
            return ByteArray(0)
        }

        @JvmStatic
        fun writeIntLe(value: Int, offset: Int, dst: ByteArray) {
            // Low byte first, so 0x12345678 at offset 0 is written as 78 56 34 12. dst needs
            // offset + 4 bytes.
            dst[offset + 0] = value.toByte()
            dst[offset + 1] = (value ushr 8).toByte()
            dst[offset + 2] = (value ushr 16).toByte()
            dst[offset + 3] = (value ushr 24).toByte()
        }

        /**
         * 是否为阿拉伯语与库尔德语种
         */
        @JvmStatic
        fun isRtlLanguage(): Boolean {
            // The stored language preference wins, and the default locale string is used when the
            // preference gives null.
            var language = PrefsMigration.DEFAULT_LOCALE.toString()
            language = PrefsMigration.setupPrefsRef.getString(
                "com.gardelia.korek.pref_device_language_selected",
                language
            ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
            // Only the exact strings "ar" and "ku" count, so a value with a region suffix does
            // not.
            return language == "ar" || language == "ku"
        }


        @JvmStatic
        fun readIntLe(ints: Int, dst: ByteArray): Int {
            var cints = ints
            var value: Int
            // Each byte is masked with 0xff before shifting, so the sign bit is not carried: byte
            // 0xFF adds 255, not -1. The bytes 78 56 34 12 read back as 0x12345678.
            value = (dst[cints++].toInt() and 0xff)
            value = value or (dst[cints++].toInt() and 0xff shl 8)
            value = value or (dst[cints++].toInt() and 0xff shl 16)
            value = value or (dst[cints++].toInt() and 0xff shl 24)
            return value
        }
        /**
         * 标准化主机字符串，将输入的主机字符串转换为规范化的形式。
         *
         * 含冒号的输入按 IPv6 地址解析并输出压缩形式；其他输入经 IDN 转为 ASCII 并转小写。
         *
         * @param host 要规范化的原始主机字符串，不能为 null。
         * @return 规范化后的主机字符串，或者如果输入的主机字符串中存在无效字符或其他错误，则返回 null。
         */
        @JvmStatic
        fun normalizeHost(host: String): String? {
            // 检查输入的主机字符串是否包含冒号（IPv6地址的标志）
            if (host.contains(":")) {
                // 解析主机字符串中的IPv6地址
                val inetAddress = when {
                    // A bracketed form such as "[::1]" is parsed without its brackets.
                    host.startsWith("[") && host.endsWith("]") -> parseIpv6(1, host.length - 1, host)
                    else -> parseIpv6(0, host.length, host)
                } ?: return null
                val address = inetAddress.address
                // For example, "[0:0:0:0:0:0:0:1]" comes back as "::1".
                if (address.size == 16) return inetAddress.compressIpv6(address)
                if (address.size == 4) return inetAddress.hostAddress // An IPv4-mapped IPv6 address.
                throw AssertionError("Invalid IPv6 address: '$host'")
            }

            // 将输入的主机字符串转换为ASCII字符串（使用Punycode转换）
            val result = try {
                // IDN.toASCII throws IllegalArgumentException for labels it cannot convert, and
                // that gives null.
                IDN.toASCII(host).lowercase(Locale.US)
            } catch (_: IllegalArgumentException) {
                return null
            }
            // 如果转换后的字符串为空，则返回null
            if (result.isEmpty()) return null
            // 遍历结果字符串的每个字符，检查是否为非法字符
            for (element in result) {
                // Control characters, DEL and anything above it, and the listed separator
                // characters are rejected, so "a/b.com" gives null.
                if (element.code <= 0x1f || element.code >= 0x7f || " #%/:?@[\\]".indexOf(element) != -1) {
                    // 如果包含非法字符，则返回null
                    return null
                }
            }
            // 返回规范化后的主机字符串
            return result
        }
        /**
         * 将 16 字节的 IPv6 地址转为文本形式，最长的一段连续零组（至少两组）压缩为 "::"。
         */
        private fun InetAddress.compressIpv6(address: ByteArray): String {
            // The first pass finds the longest run of zero groups that is at least two groups (4
            // bytes) long. Because the comparison is strict, a tie keeps the earliest run.
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            while (i < address.size) {
                var currentGroupEnd = i
                while (currentGroupEnd < 16 && address[currentGroupEnd] == 0.toByte() &&
                    address[currentGroupEnd + 1] == 0.toByte()
                ) {
                    currentGroupEnd += 2
                }
                val length = currentGroupEnd - i
                if (length > longestRunLength && length >= 4) {
                    longestRunOffset = i
                    longestRunLength = length
                }
                // The scan skips past the run and the non-zero group that ended it, since that
                // group cannot start a run.
                i = currentGroupEnd + 2
            }

            val result = Buffer()
            i = 0
            while (i < address.size) {
                // Only one ':' is written at the run start, and the next group adds its own
                // leading ':' to make "::". A run at the very end needs the extra ':' below. For
                // example, 2001:db8:0:0:0:0:0:1 gives "2001:db8::1".
                if (i == longestRunOffset) {
                    result.writeByte(':'.code)
                    i += longestRunLength
                    if (i == 16) result.writeByte(':'.code)
                } else {
                    if (i > 0) result.writeByte(':'.code)
                    // Okio writes each group as lowercase hex without leading zeros, so 0x0db8
                    // becomes "db8".
                    result.writeHexadecimalUnsignedLong(
                        ((address[i].toInt() and 0xff shl 8) or (address[i + 1].toInt() and 0xff)).toLong()
                    )
                    i += 2
                }
            }
            return result.readUtf8()
        }
    }

}
