package app.json

import java.security.MessageDigest

/** The app's own string helpers (written from its callers). */
object TextUtils2 {
    /** The salt the app's requests are sealed with (DeviceInfo), put before a password before hashing. */
    private const val SALT = "YOUR_16CHAR_SALT"

    /** SHA-256 of the salt followed by the value, as lower-case hex: what the server is sent instead of a password. */
    @JvmStatic
    fun sha256Salted(value: String): String =
        MessageDigest.getInstance("SHA-256").digest((SALT + value).toByteArray()).joinToString("") { "%02x".format(it) }
}
