package z3

typealias EncryptedPrefsEditor = android.content.SharedPreferences.Editor
