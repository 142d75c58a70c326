/*
 * Holds one searchable number's line type, msisdn and price, plus a mutable selected flag that
 * starts false.
 */
package com.gardelia.korek.apis.models.searchForNumber

data class Number (
    val lineType : String?,
    val msisdn: String?,
    val price: String?,
    var selected:Boolean = false
)
