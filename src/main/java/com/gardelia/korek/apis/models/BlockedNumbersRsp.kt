/*
 * Holds a nullable list of blocked numbers and a nullable status code.
 */
package com.gardelia.korek.apis.models

data class BlockedNumbersRsp(
	val list: List<BlockedNumber>?,
	val statusCode: StatusCode?
)
