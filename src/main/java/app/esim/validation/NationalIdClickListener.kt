/*
 * Opens the customer-info fragment's picker for one national ID attachment chosen by variant.
 * Variant 0 gives FRONT, 1 gives BACK, and any other value gives PHOTO.
 */
package app.esim.validation

import android.view.View
import com.gardelia.korek.components.validation.ESimNationalIDValidationView
import com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoFragment
import ui.esim.AttachmentType

class NationalIdClickListener(
    private val validationView: ESimNationalIDValidationView,
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            // The nullable cast lets a null onItemClicked skip the picker silently. A non-null
            // value that is not an ESimCustomerInfoFragment throws.
            0 -> ESimNationalIDValidationView.run {
                (validationView.onItemClicked as ESimCustomerInfoFragment?)?.showPicker(AttachmentType.FRONT)
            }
            // Every variant other than 0 and 1 falls through to PHOTO below.
            1 -> ESimNationalIDValidationView.run {
                (validationView.onItemClicked as ESimCustomerInfoFragment?)?.showPicker(AttachmentType.BACK)
            }
            else -> ESimNationalIDValidationView.run {
                (validationView.onItemClicked as ESimCustomerInfoFragment?)?.showPicker(AttachmentType.PHOTO)
            }
        }
    }
}
