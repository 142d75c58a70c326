package secureprefs

typealias EncryptedPrefsEditor = android.content.SharedPreferences.Editor
