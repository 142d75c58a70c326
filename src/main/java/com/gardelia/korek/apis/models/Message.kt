/*
 * Pairs a language id with message text; idLanguage defaults to 0 and message to null.
 */
package com.gardelia.korek.apis.models

data class Message(
    val idLanguage: Int? = 0,
    val message: String? = null
)
