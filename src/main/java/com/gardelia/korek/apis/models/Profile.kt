package com.gardelia.korek.apis.models

import androidx.annotation.Keep

/**
 * Profile model of a user
 * @param userCode id for specific user
 * @param firstName string
 * @param lastName string
 * @param dateOfBirth string
 * @param email string
 * @param genderId string
 * @param msisdn phoneNumber of user
 * @param profilePicture profile picture
 * @param simIdLanguage string
 * @param userIdLanguage string
 * @param idLocation string
 *
 */

@Keep
data class Profile(
        var userCode: String?,
        var fatherName: String?,
        var idUserProfile: String?,
        var firstName: String?,
        var lastName: String?,
        var dateOfBirth: String?,
        var email: String?,
        var genderId: String?,
        var gender: String?,
        var msisdn: String?,
        var profilePicture: String?,
        var simIdLanguage: String?,
        var userIdLanguage: String?,
        var idLocation: String?
)
