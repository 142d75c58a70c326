/*
 * Holds deep-link ids as nullable strings, all defaulting to null, while DeepLinkKeys defines them
 * as integers. It is Serializable, and only webViewLink is mutable.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DeepLinkModel (
    val idTab: String? = null,
    val idSection: String? = null,
    val idSubSection: String? = null,
    val game: String? = null,
    val idPlan: String? = null,
    val idOffer: String? = null,
    val idVasOffer: String? = null,
    val id: String? = null,
    val idSource: String? = null,
    var webViewLink: String? = null
) : Serializable
