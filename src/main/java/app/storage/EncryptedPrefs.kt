package app.storage

typealias EncryptedPrefs = androidx.security.crypto.EncryptedSharedPreferences
