/*
 * Holds a download link and an update requirement level, both nullable.
 */
package com.gardelia.korek.apis.models

data class AppVersion(
	val link: String?,
	val updateRequirementLevel: Int?
)
