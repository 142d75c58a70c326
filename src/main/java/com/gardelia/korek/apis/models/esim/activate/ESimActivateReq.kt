/*
 * Bundles the reference id, activation mode and email of an eSIM activation request.
 */
package com.gardelia.korek.apis.models.esim.activate

/**
 * Mode defaults to 0, the others to null.
 */
data class ESimActivateReq(val referenceId: String? = null,
                           val idActivationMode: Int? = 0,
                           val email: String? = null
                            ) {
    override fun toString(): String =
        "ESimActivateReq(referenceId=${referenceId}, idActivationMode=${idActivationMode}, email=${email})"
}
