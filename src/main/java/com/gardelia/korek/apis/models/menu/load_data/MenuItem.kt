/*
 * One menu entry in which every field is optional; the two boolean flags default to false rather
 * than null.
 */
package com.gardelia.korek.apis.models.menu.load_data

data class MenuItem(
    val id: String? = null,
    val icon: String? = null,
    val iconRes: Int? = null,
    val title: String? = null,
    val banner: String? = null,
    val body: String? = null,
    val order: Int? = null,
    val ispredefined: Boolean? = false,
    val redirection: Redirection? = null,
    val redirectionLink: String? = null,
    val isshowasguest: Boolean? = false,
)
