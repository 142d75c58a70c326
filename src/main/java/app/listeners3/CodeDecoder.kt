package app.listeners3

import app.collections.LanguageOption
import app.language.DefaultLanguage
import app.language.SecondLanguage
import app.language.ThirdLanguage

/** The languages the side menu offers, in the order it shows them. */
object CodeDecoder {
    val language: List<LanguageOption> = listOf(DefaultLanguage, SecondLanguage, ThirdLanguage)
}
