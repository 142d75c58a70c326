/*
 * Wraps a single nullable StatusCode in a mutable data class that code shrinking keeps.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class UpdateLanguageResp(var statusCode: StatusCode?)
