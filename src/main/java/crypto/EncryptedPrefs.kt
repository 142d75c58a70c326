package crypto

typealias EncryptedPrefs = androidx.security.crypto.EncryptedSharedPreferences
