/*
 * Holds an entry's title, subTitle, body, String imageUrl, redirect fields and displayOrder; all
 * nine fields default, nullable strings to empty and ints to 0, so none starts null.
 */
package com.gardelia.korek.data.database

data class UpperCarouselEntity(val id: Int = 0,

                               val idParam: String = "",

                               val title: String? = "",

                               val subTitle: String? = "",

                               val body: String? = "",

                               val imageUrl: String? = "",

                               val redirectionType: Int? = 0,

                               val redirectTo: String? = "",

                               val displayOrder: Int? = 0)
