/*
 * Pairs a nullable id with a nullable image URL; neither has a default.
 */
package com.gardelia.korek.apis.models.initBlueData

data class DrawItem(
        val id: String?,
        val imageUrl: String?) {

}
