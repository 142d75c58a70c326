package app.esim.validation

import com.gardelia.korek.components.validation.ESimNationalIDValidationView

/**
 * Variant 0 returns the ID card attachment; any other value, not only 1, returns the photo attachment.
 */
class NationalIdSupplier(private val validationView: ESimNationalIDValidationView, private val variant: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> ESimNationalIDValidationView.run { validationView.binding.idAttachment }
            else -> ESimNationalIDValidationView.run { validationView.binding.photoAttachment }
        }
    }
}
