package secure

typealias EncryptedPrefs = androidx.security.crypto.EncryptedSharedPreferences
