/*
 * Request for the draw list, with an optional id that defaults to null.
 */
package com.gardelia.korek.apis.models.draw.list.draw_list

data class DrawListReq(
    val id: String?=null
)
