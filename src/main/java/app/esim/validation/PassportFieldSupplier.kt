package app.esim.validation

import com.gardelia.korek.components.validation.ESimPassportValidationView

class PassportFieldSupplier(private val validationView: ESimPassportValidationView, private val variant: Int) :
    () -> Any {
    override fun invoke(): Any {
        // Variant 0 returns the passport page; every other value falls through to the own photo.
        return when (variant) {
            0 -> ESimPassportValidationView.run { validationView.binding.passportPhoto }
            else -> ESimPassportValidationView.run { validationView.binding.secondaryPhoto }
        }
    }
}
