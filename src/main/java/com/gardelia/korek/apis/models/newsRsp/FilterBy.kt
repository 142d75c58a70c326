package com.gardelia.korek.apis.models.newsRsp

/**
 * One filter key carries a list of values rather than a single value.
 */
data class FilterBy(val key:String,
                    val value:List<String>)
