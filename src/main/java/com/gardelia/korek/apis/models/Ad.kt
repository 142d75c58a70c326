/*
 * Maps one ad from the server reply, with a Gson key fixed per field and every field but id
 * defaulting to null, and copies it into an AdsEntity for the database layer.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

import com.gardelia.korek.data.database.AdsEntity

import com.google.gson.annotations.SerializedName

@Keep
data class Ad(
    @SerializedName("id") var id: String,
    @SerializedName("title") var title: String? = null,
    @SerializedName("subTitle") var subTitle: String? = null,
    @SerializedName("body") var body: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("redirectionType") var redirectionType: Int? = null,
    @SerializedName("redirectTo") var redirectTo: String? = null,
    @SerializedName("displayOrder") var displayOrder: Int? = null
) {
    /**
     * Every converted ad gets row id 0; the ad's own id goes into idParam.
     */
    fun toAdEntity(): AdsEntity {
        // Arguments go by position, so a reordered AdsEntity constructor would silently swap
        // same-typed fields such as title and subTitle.
        return AdsEntity(
            0,
            id,
            title,
            subTitle,
            body,
            imageUrl,
            redirectionType,
            redirectTo,
            displayOrder,
        )
    }
}
