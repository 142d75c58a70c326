package app.esim.validation

import com.gardelia.korek.components.validation.ESimPersonalIDValidationView

class PersonalIdSupplier(private val validationView: ESimPersonalIDValidationView, private val variant: Int) :
    () -> Any {
    override fun invoke(): Any {
        // Variant 0 returns the ID card attachment; any other value returns the photo attachment.
        return when (variant) {
            0 -> ESimPersonalIDValidationView.run { validationView.binding.idAttachment }
            else -> ESimPersonalIDValidationView.run { validationView.binding.photoAttachment }
        }
    }
}
