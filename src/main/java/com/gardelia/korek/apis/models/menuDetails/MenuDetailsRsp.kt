/*
 * Response model pairing a required status code with nullable banner, body and title text.
 */
package com.gardelia.korek.apis.models.menuDetails

import com.gardelia.korek.apis.models.StatusCode

data class MenuDetailsRsp(
    val banner: String?,
    val body: String?,
    val statusCode: StatusCode,
    val title: String?
)
