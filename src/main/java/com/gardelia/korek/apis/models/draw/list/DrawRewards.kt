/*
 * Wraps a non-null list of reward items, unlike the nullable device list.
 */
package com.gardelia.korek.apis.models.draw.list

data class DrawRewards(val list: List<DrawRewardItem>)
