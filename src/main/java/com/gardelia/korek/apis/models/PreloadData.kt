package com.gardelia.korek.apis.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * The ads property carries the name "images" rather than its own name; both properties are
 * non-null.
 */
@Keep
data class PreloadData(
        @b_2("images")
        var ads: Ads,
        @b_2("statusCode")
        var statusCode: StatusCode
)
