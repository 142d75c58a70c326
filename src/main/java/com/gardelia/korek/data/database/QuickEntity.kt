/*
 * Plain value holder; all four fields default, so QuickEntity() works.
 */
package com.gardelia.korek.data.database

data class QuickEntity(val id: Int = 0,

                       val idParam: String = "",

                       val title: String? = "",

                       val imageUrl: Int? = 0)
