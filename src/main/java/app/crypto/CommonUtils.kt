/*
 * Collects static helpers callable from Java for bit packing, certificate checking, tagged
 * logging, reflection, resource reading and rounding. The three reflection helpers behave alike:
 * they return null when the crash guard already marks this object as crashing, when the target is
 * missing or unreachable, or after reporting any other throwable to the guard.
 */
package app.crypto

import android.content.res.TypedArray
import android.util.Log
import com.huawei.wisesecurity.ucs.common.exception.UcsException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate
import kotlin.math.pow
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard

object CommonUtils {
    @JvmField
    var workerThread: Thread? = null

    @JvmStatic
    fun packIntPair(x: Int, y: Int): Long {
        // x fills the high 32 bits; y is masked so its sign extension cannot overwrite them, e.g.
        // (1, -1) gives 0x00000001FFFFFFFF.
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    @Throws(UcsException::class)
    fun isAttestationRootCert(certificates: Array<Certificate?>?): Boolean {
        // Only the array's last element is examined; a null or empty array, or a null last
        // element, throws UcsException code 1022.
        if (certificates != null && certificates.isNotEmpty()) {
            val certificate = certificates[certificates.size - 1]
            if (certificate != null) {
                val x509Certificate: X509Certificate = try {
                    // Re-parses the encoded bytes as X.509 so the subject name can be read from
                    // any Certificate type.
                    java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(certificate.encoded.inputStream()) as X509Certificate
                } catch (e: CertificateEncodingException) {
                    throw UcsException(1022, "get certificate param fail: " + e.message)
                }
                var rootName: String? = null
                // Takes the first comma-separated part starting with CN=; if none does, rootName
                // stays null and the result is false.
                val subjectDN: Array<String> = x509Certificate.subjectDN.name.split(",").toTypedArray()
                for (subject in subjectDN) {
                    if (subject.startsWith("CN=")) {
                        rootName = subject.substring("CN=".length)
                        break
                    }
                }
                return "Android Keystore Software Attestation Root" == rootName
            } else {
                throw UcsException(1022, "params certificate is null!")
            }
        } else {
            throw UcsException(1022, "isRootCertSupport params certificates is null!")
        }

    }

    @JvmStatic
    fun logError(tag: String, message: String?) {
        // A null message is logged as an empty string.
        Log.e("SecurityComp10200303: ".plus(tag), message.orEmpty())
    }

    @JvmStatic
    fun logInfo(tag: String, message: String?) {
        Log.i("SecurityComp10200303: ".plus(tag), message.orEmpty())
    }

    @JvmStatic
    fun loadClassSafely(className: String): Class<*>? {
        if (CrashGuard.isObjectCrashing(CommonUtils::class.java)) {
            return null
        }
        return try {
            try {
                Class.forName(className)
            } catch (unused: ClassNotFoundException) {
                null
            }
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(th, CommonUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun resolveIntArray(typedArray: TypedArray, index: Int, default: IntArray): IntArray {
        // getResourceId returns -1 when the entry holds no resource, which selects the default.
        val resId = typedArray.getResourceId(index, -1)
        return if (resId >= 0) typedArray.resources.getIntArray(resId) else default
    }

    @JvmStatic
    fun getMethodSafely(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashGuard.isObjectCrashing(CommonUtils::class.java)) {
            return null
        }
        return try {
            try {
                clazz.getMethod(methodName, *args)
            } catch (unused: NoSuchMethodException) {
                null
            }
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(th, CommonUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethodSafely(method: Method, clazz: Class<*>, obj: Any?, vararg args: Any?): Any? {
        if (CrashGuard.isObjectCrashing(CommonUtils::class.java)) {
            return null
        }
        var result: Any?
        return try {
            // A null obj is passed through uncast, as a static method needs; an obj of the wrong
            // type throws ClassCastException, which is caught below.
            val cast = if (obj != null) clazz.cast(obj) else obj
            result = try {
                // A null return thus also covers an access error or an exception thrown inside the
                // invoked method.
                method.invoke(cast, *args)
            } catch (unused: IllegalAccessException) {
                null
            } catch (unused2: InvocationTargetException) {
                null
            }
            result
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(th, CommonUtils::class.java)
            null
        }

    }

    @JvmStatic
    fun formatRounded(x: Float): String {
        // max is always 1, so x is rounded half up to one decimal, e.g. 1.26 gives 12.6, truncated
        // to 12, bumped to 13, then 1.3; a negative remainder never reaches 0.5, so -1.26 gives
        // -1.2.
        val max = Math.max(1, 0)
        val pow = 10.0.pow(max.toDouble()).toFloat()
        val value = x * pow
        val truncated = value.toInt()
        val value2: Float = (if (value - truncated >= 0.5f) truncated + 1 else truncated) / pow
        return if (max > 0) {
            value2.toString()
        } else {
            value2.toInt().toString()
        }
    }
}
