/*
 * Carries a user's profile; every field is nullable with a default, so any subset can be supplied.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

data class Profile(
    val firstName: String? = null,

    val lastName: String? = null,

    val msisdn: String? = null,

    var profilePicture: String? = null,

    val userCode: String? = null,

    val balance: String? = null,

    val availableBalance: Double? = null,

    val loyaltyPoints: String? = null,

    val simType: String? = null,

    val isBlue: Boolean? = false,

    val accountType: Int? = 0,

    val loyaltyAccountStatus: Int? = 0,

    val loyaltyMessage: String? = null

)
