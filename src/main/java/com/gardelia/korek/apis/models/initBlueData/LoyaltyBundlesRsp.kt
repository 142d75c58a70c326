/*
 * Pairs a nullable list of loyalty bundles with a nullable status code.
 */
package com.gardelia.korek.apis.models.initBlueData

import com.gardelia.korek.apis.models.StatusCode

data class LoyaltyBundlesRsp(val list: List<LoyaltyBundle>?, val statusCode: StatusCode?) {

}
