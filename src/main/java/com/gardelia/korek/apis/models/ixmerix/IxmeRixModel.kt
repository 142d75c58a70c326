/*
 * Holds one entry whose amount, date and name are all kept as strings.
 */
package com.gardelia.korek.apis.models.ixmerix

data class IxmeRixModel(
    val amount: String,
    val date: String,
    val name: String
)
