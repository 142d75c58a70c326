/*
 * Pairs a QR code with a perk id, both non-null strings defaulting to empty.
 */
package com.gardelia.korek.apis.models.perk.valide_qr_code

data class ValidatePerkQRCodeReq(
    val qrCode: String = "",
    val idPerk: String = ""
) {
    /**
     * Prints both fields in declaration order.
     */
    override fun toString(): String {
        return "ValidatePerkQRCodeReq(" +
                "qrCode=$qrCode, " +
                "idPerk=$idPerk" +
                ")"
    }
}
