/*
 * Pairs a list of IxmeRixModel entries with a status code.
 */
package com.gardelia.korek.apis.models.ixmerix

import com.gardelia.korek.apis.models.StatusCode

data class IxmeRixRsp(
    val list: List<IxmeRixModel>,
    val statusCode: StatusCode
)
