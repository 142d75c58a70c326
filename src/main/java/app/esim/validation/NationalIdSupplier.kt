package app.esim.validation

import com.gardelia.korek.components.validation.ESimNationalIDValidationView

/**
 * Variant 0 returns binding.b; any other value, not only 1, returns binding.d.
 */
class NationalIdSupplier(private val validationView: ESimNationalIDValidationView, private val variant: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> ESimNationalIDValidationView.run { validationView.binding.b }
            else -> ESimNationalIDValidationView.run { validationView.binding.d }
        }
    }
}
