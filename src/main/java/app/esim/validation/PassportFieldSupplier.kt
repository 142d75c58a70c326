package app.esim.validation

import com.gardelia.korek.components.validation.ESimPassportValidationView

class PassportFieldSupplier(private val validationView: ESimPassportValidationView, private val variant: Int) :
    () -> Any {
    override fun invoke(): Any {
        // Variant 0 returns binding.c; every other value falls through to binding.d.
        return when (variant) {
            0 -> ESimPassportValidationView.run { validationView.binding.c }
            else -> ESimPassportValidationView.run { validationView.binding.d }
        }
    }
}
