/*
 * Pairs a nullable list of Number results with a nullable StatusCode.
 */
package com.gardelia.korek.apis.models.searchForNumber

import com.gardelia.korek.apis.models.StatusCode

data class SearchForNumberRsp(
    val list: List<Number>?,
    val statusCode: StatusCode?
)
