/*
 * Holds one filter choice; isSelected is a var, so it can be flipped after the item is built.
 */
package com.gardelia.korek.apis.models.perk.list

data class FilterItem(
    val id: String? = "",
    val name: String? = "",
    var isSelected: Boolean = false
)
