package app.collections

/** A language the app can be shown in: its code as stored in the settings, and its own name. */
open class LanguageOption(val languageCode: String, val displayName: String)
