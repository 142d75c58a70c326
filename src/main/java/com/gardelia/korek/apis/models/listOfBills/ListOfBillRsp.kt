/*
 * Reply listing customer bills; the list defaults to empty when omitted but may still be null,
 * while statusCode is required and non-null.
 */
package com.gardelia.korek.apis.models.listOfBills

import com.gardelia.korek.apis.models.StatusCode

data class ListOfBillRsp(val customerBillResponse: List<CustomerBillResponse>? = emptyList(),
                    val statusCode: StatusCode)
