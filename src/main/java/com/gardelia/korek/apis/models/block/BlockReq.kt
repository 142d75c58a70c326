/*
 * Holds one mutable, nullable msisdn; as a data class it compares by value.
 */
package com.gardelia.korek.apis.models.block

data class BlockReq    (
    var msisdn: String?
)
