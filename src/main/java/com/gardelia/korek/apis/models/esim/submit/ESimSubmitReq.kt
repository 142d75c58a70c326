package com.gardelia.korek.apis.models.esim.submit

/**
 * idImages defaults to an empty list and idType to 0, not null.
 */
data class ESimSubmitReq(
    val numberselected: String? = null,
    val price: Int? = null,
    val priceString: String? = null,
    val idImages: List<String>? = emptyList(),
    val faceImage: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val secondname: String? = null,
    val idnumber: String? = null,
    val idType: Int? = 0,
    val pageNumber: String? = null,
    val registrationNumber: String? = null
) {
    /** The payment method fee the user picked on the summary screen. */
    var feesId: Int? = null

    // Copy without the image data (images reset to defaults)
    fun toParcelable(): ESimSubmitReq {
        // Arguments are positional. A change to the constructor's fields or their order must be
        // made here too, because a shift among the String fields still compiles.
        return ESimSubmitReq(
            numberselected,
            price,
            priceString,
            emptyList(),
            null,
            firstname,
            lastname,
            secondname,
            idnumber,
            idType,
            pageNumber,
            registrationNumber
        )
    }
}
