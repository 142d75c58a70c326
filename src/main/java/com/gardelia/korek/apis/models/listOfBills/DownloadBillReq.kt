/*
 * Request naming, by a nullable id, the bill to download.
 */
package com.gardelia.korek.apis.models.listOfBills

data class DownloadBillReq(val id: String?)
