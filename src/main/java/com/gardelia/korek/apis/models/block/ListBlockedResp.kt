/*
 * Pairs a nullable StatusCode with a nullable list of strings, both mutable.
 */
package com.gardelia.korek.apis.models.block

import com.gardelia.korek.apis.models.StatusCode

data class ListBlockedResp(var statusCode: StatusCode?,var list    : List<String>?)
