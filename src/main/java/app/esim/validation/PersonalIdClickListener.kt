/*
 * Opens the customer-info fragment's picker for one personal ID attachment chosen by variant.
 * Variant 0 gives FRONT_ID, 1 gives BACK_ID, and any other value gives PHOTO.
 */
package app.esim.validation

import android.view.View
import com.gardelia.korek.components.validation.ESimPersonalIDValidationView
import com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoFragment
import ui.esim.AttachmentType

class PersonalIdClickListener(
    private val validationView: ESimPersonalIDValidationView,
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            // A null onItemClicked makes this do nothing. A non-null value that is not an
            // ESimCustomerInfoFragment throws at the cast.
            0 -> ESimPersonalIDValidationView.run {
                (validationView.onItemClicked as ESimCustomerInfoFragment?)?.showPicker(AttachmentType.FRONT_ID)
            }
            // Values other than 0 and 1, such as 2 or -1, reach the PHOTO branch.
            1 -> ESimPersonalIDValidationView.run {
                (validationView.onItemClicked as ESimCustomerInfoFragment?)?.showPicker(AttachmentType.BACK_ID)
            }
            else -> ESimPersonalIDValidationView.run {
                (validationView.onItemClicked as ESimCustomerInfoFragment?)?.showPicker(AttachmentType.PHOTO)
            }
        }
    }
}
