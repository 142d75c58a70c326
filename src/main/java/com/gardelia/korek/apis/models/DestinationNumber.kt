/*
 * Wraps one nullable destinationMsisdn string, so an absent number stays null.
 */
package com.gardelia.korek.apis.models

data class DestinationNumber (
    val destinationMsisdn : String?
)
