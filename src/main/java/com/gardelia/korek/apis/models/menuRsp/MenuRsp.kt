/*
 * Response model holding a non-null list of stores plus a status code.
 */
package com.gardelia.korek.apis.models.menuRsp

import com.gardelia.korek.apis.models.StatusCode

data class MenuRsp(
    val list: List<StoreModel>,
    val statusCode: StatusCode
)
