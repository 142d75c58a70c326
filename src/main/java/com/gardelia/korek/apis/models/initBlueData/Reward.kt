/*
 * Describes one reward entry: title, subtitle and body text, an image URL, a redirect target with
 * its numeric redirectionType, and a displayOrder; every field is nullable.
 */
package com.gardelia.korek.apis.models.initBlueData

data class Reward(
              val body: String?,
              val displayOrder: Int?,
              val id: String?,
              val imageUrl: String?,
              val redirectTo: String?,
              val redirectionType: Int?,
              val subTitle: String?,
              val title: String?)
