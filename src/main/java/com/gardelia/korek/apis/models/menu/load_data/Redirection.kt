/*
 * Holds tab and section ids, name, image and link, each defaulting to null.
 */
package com.gardelia.korek.apis.models.menu.load_data

data class Redirection(
    val idtab: Int? = null,
    val idsection: Int? = null,
    val name: String? = null,
    val image: String? = null,
    val link: String? = null
)
