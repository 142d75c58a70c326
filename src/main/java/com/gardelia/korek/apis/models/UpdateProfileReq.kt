/*
 * Groups thirteen nullable text fields of a user profile into one mutable data class that code
 * shrinking keeps.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class UpdateProfileReq(
    var userCode: String?=null,
    var idUserProfile: String?=null,
    var firstName: String?=null,
    var lastName: String?=null,
    var fatherName: String?=null,
    var email: String?=null,
    var dateOfBirth: String?=null,
    var genderId: String?=null,
    var profilePicture: String?=null,
    var countryOfResidenceId: String?=null,
    var simIdLanguage: String?=null,
    var userIdLanguage: String?=null,
    var idLocation: String?=null
)
