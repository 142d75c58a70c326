/*
 * Request body carrying one integer biometric status id.
 */
package com.gardelia.korek.apis.models.account

data class UpdateBiometricStatusReq(
    val idStatus: Int
) {
             /**
              * The id is printed as a plain number.
              */
             override fun toString(): kotlin.String {
              return ("UpdateBiometricStatusReq(" + "idStatus=" + idStatus + ")")
        }
}
