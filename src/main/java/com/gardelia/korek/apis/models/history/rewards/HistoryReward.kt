/*
 * Reward history entry with a nullable title, date and image URL, each defaulting to empty.
 */
package com.gardelia.korek.apis.models.history.rewards

data class HistoryReward(val title: String? = "", val date: String? = "", val imageUrl: String? = "") {

}
