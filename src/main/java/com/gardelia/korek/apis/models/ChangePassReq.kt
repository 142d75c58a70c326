package com.gardelia.korek.apis.models

import androidx.annotation.Keep

/**
 * AuthRepository.changePassword replaces all three passwords with their salted hashes before
 * sending.
 */
@Keep
data class ChangePassReq(
        var oldPassword: String?,
        var newPassword: String?,
        var confirmedNewPassword: String?
)
