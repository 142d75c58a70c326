package com.gardelia.korek.apis.models.newsRsp

import com.gardelia.korek.apis.models.StatusCode

/**
 * Both fields are declared non-null, unlike the nullable fields of the wallet response.
 */
data class GetNewsRsp(
    val news: News,
    val statusCode: StatusCode
)
