/*
 * Pairs a StatusCode with a non-null did string; both fields stay mutable.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class DeclarationResp(
    var  statusCode:StatusCode,
    var  did:String
)
