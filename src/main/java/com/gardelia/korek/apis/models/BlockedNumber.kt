/*
 * Wraps one blocked number's msisdn, which may be null.
 */
package com.gardelia.korek.apis.models

data class BlockedNumber(
	val msisdn: String?
)
