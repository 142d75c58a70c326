/*
 * Holds a profile's sign-up fields, each nullable and defaulting to null so callers set only what
 * they have.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

/**
 * Keeps the class and its names from being shrunk away.
 */
@Keep
data class AddProfileReq(
	var firstName: String? = null,
	var lastName: String? = null,
	var fatherName: String? = null,
	var email: String? = null,
	var password: String? = null,
	var confirmPassword: String? = null,
	var profilepic: String? = null,
	var dateOfBirth: String? = null,
	var genderId: String? = null,
	var idLocation: String? = null,
	var invitationCode: String? = null,
	var uid: String? = null,
	var number: String? = null
)
