/*
 * A compound view that inflates the password layout into itself and links the strength meter and
 * rule list to its password input. The meter is bound to the input at construction, and the rule
 * colours are set from the starting text. Live updates begin only after addTextWatcher registers a
 * PasswordTextWatcher, and removeTextWatcher unregisters it.
 */
package com.gardelia.korek.components.password_meter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardelia.korek.R
import com.gardelia.korek.databinding.PasswordStregthViewBinding

class PasswordStrengthView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * The layout is inflated with attachToRoot false and then added by hand, so bind receives the
     * layout root rather than this view.
     */
    val binding: PasswordStregthViewBinding = PasswordStregthViewBinding.bind(
                                                LayoutInflater.from(context)
                                                    .inflate(R.layout.password_stregth_view, this, false)
                                                .apply {addView(this) })
    private var textWatcher: PasswordTextWatcher? = null
    fun addTextWatcher() {
        textWatcher = PasswordTextWatcher(this)
        binding.passwordInput.customText.addTextChangedListener(textWatcher)
    }

    init {
        with(binding) {
            strengthMeter.setEditText(passwordInput)
            validationView.updateRuleColors(passwordInput.text + "")
        }
    }

    var text : String
        get() = binding.passwordInput.text
        set(text) {
            binding.passwordInput.setText(text)
        }

    fun setNextFocusId(id: Int) = binding.passwordInput.setNextFocusId(id)

    fun getEditText() = binding.passwordInput.editText

    fun removeTextWatcher() {
        binding.passwordInput.customText.removeTextChangedListener(textWatcher)
    }
}
