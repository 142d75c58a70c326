package com.gardelia.korek.apis.models.perk.valide_qr_code

import com.gardelia.korek.apis.models.StatusCode

/**
 * Gives a nullable status code and a use flag that defaults to false.
 */
data class ValidatePerkQRCodeRsp(
    val statusCode: StatusCode? = null,
    val canUse: Boolean = false
)
