package com.gardelia.korek.apis.models.newsRsp

/**
 * Unlike FilterBy, each key here holds a single string value, not a list.
 */
data class OrderBy(
    val key: String,
    val value: String
)
