package app.language

import app.collections.LanguageOption

/** English, the language the app starts in. */
object DefaultLanguage : LanguageOption("en", "English")
