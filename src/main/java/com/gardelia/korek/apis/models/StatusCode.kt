/*
 * Status block nested in the response models; only code lacks a null default.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class StatusCode(
        var code: Int?,
        var httpCode: Int? = null,
        var message: String? = null,
        var nextPage: Int? = null,
        var idLanguage: String? = null,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore tag.
     */
    var tag: String? = null
}
