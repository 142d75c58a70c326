/*
 * Holds one page of ads; the list starts empty and totalCount stays null until set.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Ads(
	@SerializedName("list") var list: ArrayList<Ad> = arrayListOf(),
	@SerializedName("totalCount") var totalCount: Int? = null
)
