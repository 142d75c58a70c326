/*
 * A compound view listing five password rules. updateRuleColors sets each rule's text to the valid
 * or invalid colour for a given password. Each rule is tested on its own, so any mix of met and
 * unmet rules can show.
 */
package com.gardelia.korek.components.password_meter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gardelia.korek.R
import com.gardelia.korek.databinding.PasswordValidationViewBinding
import java.util.Locale

class PasswordValidationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding: PasswordValidationViewBinding = PasswordValidationViewBinding.bind(
                                                    LayoutInflater.from(context)
                                                    .inflate(R.layout.password_validation_view, this, false)
                                                    .apply { addView(this) })

    fun updateRuleColors(password: String) {
        // Colour resource ids, resolved against the context for each rule below.
        val meet = R.color.colorValidEmail
        val notMeet = R.color.colorInvalidEmail
        //R3: 6-20 Chars
        if (password.length in 6..20 && password.isNotBlank())
            // Length is counted in UTF-16 units. Six spaces fall inside the range but fail
            // isNotBlank, so they get the invalid colour.
            binding.rule3.setTextColor(ContextCompat.getColor(context, meet))
        else
            binding.rule3.setTextColor(ContextCompat.getColor(context, notMeet))
        //R1: At least one lower case
        if (password != password.uppercase(Locale.getDefault()))
            // A lower-case letter is detected when uppercasing changes the string. For example,
            // "ABC1" is unchanged and fails, while "aBC1" passes; digits and symbols alone never
            // pass.
            binding.rule1.setTextColor(ContextCompat.getColor(context, meet))
        else
            binding.rule1.setTextColor(ContextCompat.getColor(context, notMeet))
        //R5: At least one upper case
        if (password != password.lowercase(Locale.getDefault()))
            // The upper-case check is the mirror case: the string must change when lowercased.
            binding.rule5.setTextColor(ContextCompat.getColor(context, meet))
        else
            binding.rule5.setTextColor(ContextCompat.getColor(context, notMeet))
        //R2: Must Contain Number

        if (password.matches(Regex(".*\\d.*")))
            // matches must fit the whole string, so the pattern wraps a single digit in .* on both
            // sides.
            binding.rule2.setTextColor(ContextCompat.getColor(context, meet))
        else
            binding.rule2.setTextColor(ContextCompat.getColor(context, notMeet))

        //R4: Must Contain Symbol
        if (password.matches(Regex(".*[!@#€£©§\$%^&*()_+{}\\[\\]:;<>,.?/~`\\-=\\\\|\"\'].*")))
            // Any one character from the listed set is enough, as in "abc-1". A space or any
            // character outside the set does not count.
            binding.rule4.setTextColor(ContextCompat.getColor(context, meet))
        else
            binding.rule4.setTextColor(ContextCompat.getColor(context, notMeet))

    }
}
