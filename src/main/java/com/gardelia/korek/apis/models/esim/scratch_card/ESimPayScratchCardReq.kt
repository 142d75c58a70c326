/*
 * Carries the scratch card pins and the pending eSIM application id used to pay by scratch card.
 */
package com.gardelia.korek.apis.models.esim.scratch_card

data class ESimPayScratchCardReq(
    val pins: List<String>? = emptyList(),
    val idPendingEsimApplication: String? = null
)
