/*
 * Menu load response whose lists both default to empty, so an omitted field yields no entries
 * rather than null.
 */
package com.gardelia.korek.apis.models.menu.load_data

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.DynamicRedirection

data class MenuLoadDataRsp(
    val statusCode: StatusCode? = null,
    val quickAccess: List<DynamicRedirection> = emptyList(),
    val list: List<MenuItem> = emptyList()
)
