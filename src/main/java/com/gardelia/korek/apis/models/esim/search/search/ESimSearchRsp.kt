/*
 * Holds a search result: a nullable status code and a nullable list of ESim entries.
 */
package com.gardelia.korek.apis.models.esim.search.search

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.esim.ESim

data class ESimSearchRsp(
    val statusCode: StatusCode? = null,
    val list: List<ESim>? = null
)
