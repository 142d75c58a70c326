/*
 * Pairs ads with a statusCode, and Gson fills ads from the JSON key "images", not from its
 * property name.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PreloadData(
        @SerializedName("images")
        var ads: Ads,
        @SerializedName("statusCode")
        var statusCode: StatusCode
)
