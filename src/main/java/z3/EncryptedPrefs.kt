package z3

typealias EncryptedPrefs = androidx.security.crypto.EncryptedSharedPreferences
