/*
 * Groups history rows under a title and a color string; the row list may be null.
 */
package com.gardelia.korek.apis.models.initBlueData

data class HistoryHolder(val title: String?, val color: String?, val data: List<History>?) {

}
