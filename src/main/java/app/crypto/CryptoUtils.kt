package app.crypto

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-128/CBC/PKCS5 with a 16-character key and a 16-character salt as IV, carried as Base64. It
 * seals the API headers and bodies (DeviceInfo.buildRequestBody, EncryptionInterceptor).
 */
object CryptoUtils {

    @JvmStatic
    fun encryptSalt(key: String, salt: String, value: String?): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key, salt).doFinal((value ?: "").toByteArray()))

    @JvmStatic
    fun decryptSalt(key: String, salt: String, value: String): String =
        String(cipher(Cipher.DECRYPT_MODE, key, salt).doFinal(Base64.getDecoder().decode(value)))

    private fun cipher(mode: Int, key: String, salt: String) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(salt.toByteArray()))
    }
}
