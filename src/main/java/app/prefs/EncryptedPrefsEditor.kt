package app.prefs

typealias EncryptedPrefsEditor = android.content.SharedPreferences.Editor
