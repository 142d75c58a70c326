package app.language

import app.collections.LanguageOption

/** Kurdish. */
object ThirdLanguage : LanguageOption("ku", "Kurdî")
