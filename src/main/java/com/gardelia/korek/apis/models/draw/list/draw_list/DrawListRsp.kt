/*
 * Response of the draw list call. Every field is nullable and has a default, so an absent value
 * becomes zero, empty or null.
 */
package com.gardelia.korek.apis.models.draw.list.draw_list

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.draw.list.CurrentDraw
import com.gardelia.korek.apis.models.draw.list.DrawRewards
import com.gardelia.korek.apis.models.draw.list.DrawUpperBanner

data class DrawListRsp(
    val totalDrawEntries: Int?=0,
    val statusCode: StatusCode?=null,
    val rewards: DrawRewards?=null,
    val currentDraw: CurrentDraw?=null,
    val previousWinner: String?="",
    val availablePoints: Double?=0.0,
    val upperBanners: List<DrawUpperBanner>?=listOf()
)
