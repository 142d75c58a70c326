package z3

typealias d_2 = androidx.security.crypto.EncryptedSharedPreferences
