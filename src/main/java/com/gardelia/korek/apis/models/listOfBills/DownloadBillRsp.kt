/*
 * Reply to a bill download, holding the file content as a base64 string, its docType and a
 * non-null statusCode.
 */
package com.gardelia.korek.apis.models.listOfBills

import com.gardelia.korek.apis.models.StatusCode

data class DownloadBillRsp(val contentbase64: String?,
                      val docType: String?,
                      val statusCode: StatusCode)
