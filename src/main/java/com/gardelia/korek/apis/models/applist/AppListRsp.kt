/*
 * Wraps a list of AppListModel entries together with one StatusCode value.
 */
package com.gardelia.korek.apis.models.applist

import com.gardelia.korek.apis.models.StatusCode

data class AppListRsp(
    val list: List<AppListModel>,
    val statusCode: StatusCode
)
