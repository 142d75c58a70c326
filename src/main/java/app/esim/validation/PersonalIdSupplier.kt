package app.esim.validation

import com.gardelia.korek.components.validation.ESimPersonalIDValidationView

class PersonalIdSupplier(private val validationView: ESimPersonalIDValidationView, private val variant: Int) :
    () -> Any {
    override fun invoke(): Any {
        // Variant 0 returns binding.b; any other value returns binding.f.
        return when (variant) {
            0 -> ESimPersonalIDValidationView.run { validationView.binding.b }
            else -> ESimPersonalIDValidationView.run { validationView.binding.f }
        }
    }
}
