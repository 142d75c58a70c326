/*
 * Holds a language id and push and biometric flags; all nullable, none defaulted.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

data class UserSettings(
    val idAppLanguage: Int?,
    val isPushEnabled: Boolean?,
    val isBiometricEnabled: Boolean?,
)
