package com.gardelia.korek.apis.models.newsRsp

/**
 * List elements use the other News type, fully qualified because this class shares its simple
 * name.
 */
data class News(
    val list: List<com.gardelia.korek.apis.models.main.initializationresponse.News>,
    val totalCount: Int
)
