/*
 * Wraps a nullable list of Reward entries with a nullable totalCount that nothing here ties to the
 * list's size.
 */
package com.gardelia.korek.apis.models.initBlueData

data class Rewards(val list: List<Reward>?,
                   val totalCount: Int?)
