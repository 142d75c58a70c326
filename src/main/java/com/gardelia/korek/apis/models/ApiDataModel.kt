/*
 * Pairs a nullable request and response with a nullable cache flag.
 */
package com.gardelia.korek.apis.models

class ApiDataModel<T, V>(
	var request: T? = null,
	var response: V? = null,
	var isFromCache: Boolean? = null,
)
