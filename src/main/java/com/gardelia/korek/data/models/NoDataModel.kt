/*
 * Pairs two integer values, title and description, both defaulting to zero.
 */
package com.gardelia.korek.data.models

data class NoDataModel(
    var title:Int= 0,
    var description:Int = 0,
)
