/*
 * Holds an optional theme number, background color strings and event image; each defaults to null.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

data class DesignCharacteristics(

        val theme: Int? = null,
        val backgroundColors: List<String>? = null,
        val eventImage: String? = null
)
