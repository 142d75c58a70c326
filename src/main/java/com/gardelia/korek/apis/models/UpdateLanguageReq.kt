/*
 * Carries one nullable integer language ID in a mutable data class that code shrinking keeps.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class UpdateLanguageReq(var languageId:Int?)
