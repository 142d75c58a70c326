/*
 * Carries a referral code, null by default, beside a statusCode that must be passed but may be
 * null.
 */
package com.gardelia.korek.apis.models.initBlueData

import com.gardelia.korek.apis.models.StatusCode

data class ReferralCodeRsp(val referralCode: String? = null, val statusCode: StatusCode?)
