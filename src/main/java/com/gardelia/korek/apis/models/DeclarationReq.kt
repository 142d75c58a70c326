/*
 * Holds device identifiers; only udid is non-null, and gcmToken defaults to null.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class DeclarationReq(
    var udid: String,
    var deviceModel: String?,
    var serialNumber: String?,
    var imei: String?,
    var gcmToken: String? = null
)
