/*
 * Recomputes the strength display after each edit to a PasswordStrengthView's input. It reads the
 * meter's bound edit text and scores it with the meter's evaluator. It then sets the strongEnough
 * flag, drives the bar and label from the meter's levels, and finally refreshes the rule colours
 * of the validation view.
 */
package com.gardelia.korek.components.password_meter

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.res.ResourcesCompat

class PasswordTextWatcher(private val strengthView: PasswordStrengthView) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        val strengthMeter = strengthView.binding.strengthMeter
        val editText = strengthMeter.editText

        if (editText != null) {
            val text = editText.text
            val textLength = text.length
            var invisibleOnly = true
            // The loop walks by code point, so a surrogate pair counts as one character. It stops
            // at the first non-whitespace character, so invisibleOnly stays true for empty input
            // or input such as three spaces.
            var offset = 0
            while (offset < textLength) {
                val codePoint = Character.codePointAt(text, offset)
                if (!Character.isWhitespace(codePoint)) {
                    invisibleOnly = false
                    break
                }

                offset += Character.charCount(codePoint)
            }

            var strength = 0

            val showLabel = strengthMeter.showLabel
            val showBar = strengthMeter.showBar
            val levels = strengthMeter.levels


            // The flag is reset before scoring, so empty, whitespace-only or weak input always
            // leaves it false.
            strengthMeter.strongEnough = false
            if (editText.text.isNotEmpty() && !invisibleOnly) {
                strength = strengthMeter.evaluator.password(editText.text)

                // Negative scores are clamped to 0, which keeps the levels[strength] lookup below
                // in range at the low end.
                if (strength < 0) {
                    strength = 0
                }

                val weakEnough = strengthMeter
                weakEnough.strongEnough = false
                // Strong enough only at level 3 and within 20 characters
                if (strength == 3){
                   if (editText.text.length <= 20 ){
                       val strongEnough = strengthMeter
                       strongEnough.strongEnough = true
                   }
                }
            }
            if (showBar) strengthMeter.bar.setLevel(strength, false)
            if (showLabel) {
                strengthMeter.label.text = levels[strength].label
                strengthMeter.label.setTextColor(ResourcesCompat.getColor(strengthMeter.resources, levels[strength].colorRes, null))
            }
        }

        with(strengthView.binding) {
            validationView.updateRuleColors(passwordInput.text)
        }
    }

}
