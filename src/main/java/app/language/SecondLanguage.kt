package app.language

import app.collections.LanguageOption

/** Arabic. */
object SecondLanguage : LanguageOption("ar", "العربية")
