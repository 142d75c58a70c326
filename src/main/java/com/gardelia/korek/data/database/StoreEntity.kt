/*
 * Holds a store's id and name plus nullable coordinates, contacts, opening times and address; with
 * no defaults, every argument must be passed.
 */
package com.gardelia.korek.data.database

data class StoreEntity(val id: Int,
                       val storeName: String,
                       val longitude: String?,
                       val latitude: String?,
                       val contactNumbers: List<Any?>?,
                       val openingTimes: List<Any?>?,
                       val address: String?)
