/*
 * Carries one nullable Boolean flag; @Keep stops code shrinking from removing or renaming this
 * class.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class ToggleNotificationReq(var allow : Boolean?)
