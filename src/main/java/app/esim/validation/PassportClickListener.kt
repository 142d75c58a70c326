/*
 * Opens the customer-info fragment's picker for a passport attachment. Variant 0 asks for
 * FRONT_PASSPORT, and every other value asks for PHOTO.
 */
package app.esim.validation

import android.view.View
import com.gardelia.korek.components.validation.ESimPassportValidationView
import com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoFragment
import ui.esim.AttachmentType

class PassportClickListener(
    private val validationView: ESimPassportValidationView,
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            // A null onItemClicked skips the picker. A non-null value of another type makes the
            // cast throw.
            0 -> ESimPassportValidationView.run {
                (validationView.onItemClicked as ESimCustomerInfoFragment?)?.showPicker(AttachmentType.FRONT_PASSPORT)
            }
            else -> ESimPassportValidationView.run {
                (validationView.onItemClicked as ESimCustomerInfoFragment?)?.showPicker(AttachmentType.PHOTO)
            }
        }
    }
}
