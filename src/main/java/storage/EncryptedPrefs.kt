package storage

typealias EncryptedPrefs = androidx.security.crypto.EncryptedSharedPreferences
