/*
 * One history row holding a date, a point count and a title, all nullable.
 */
package com.gardelia.korek.apis.models.initBlueData

data class History(val date: String?, val points: Int?, val title: String?) {
}
