package app.esim.validation

import ui.esim.AttachmentType

/**
 * Told by an eSIM document view which picture the user tapped; the customer info screen
 * implements it and opens the picker for that picture.
 */
fun interface CustomerInfoCallback {
    fun onItemClicked(type: AttachmentType)

    operator fun invoke(type: AttachmentType) = onItemClicked(type)
}

typealias PersonalCustomerInfoCallback = CustomerInfoCallback

typealias PassportCustomerInfoCallback = CustomerInfoCallback
