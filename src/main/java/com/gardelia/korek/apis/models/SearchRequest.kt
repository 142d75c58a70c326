/*
 * Wraps one non-null search string, and @Keep stops code shrinking from removing it.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class SearchRequest(
        val search: String
)
