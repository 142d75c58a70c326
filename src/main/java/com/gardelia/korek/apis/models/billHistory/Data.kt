/*
 * One bill history row; only rowType lacks a default, is nullable and can change.
 */
package com.gardelia.korek.apis.models.billHistory

data class Data(
    val amount: String="",
    val date: String="",
    val id: String="",
    val status: String="",
    val statusId: Int=0,
    var rowType:Int?,
    val title: String="",
    val amountInteger: String=""
)
