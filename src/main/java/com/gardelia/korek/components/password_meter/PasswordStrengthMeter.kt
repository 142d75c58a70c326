package com.gardelia.korek.components.password_meter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import com.gardelia.korek.R
import com.google.android.material.textfield.TextInputLayout

/**
 * A password's strength, 0 (empty) to 3, as a bar and a label under the password field that
 * [setEditText] names; a [PasswordTextWatcher] updates it as the password changes.
 */
class PasswordStrengthMeter(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Level(val label: String, @ColorRes val colorRes: Int)

    /** Counts what the password has (lower and upper case letters, a digit, a symbol, 6 characters at least). */
    class Evaluator {
        fun password(text: CharSequence): Int {
            val s = text.toString()
            val met = listOf(
                s.any { it.isLowerCase() }, s.any { it.isUpperCase() }, s.any { it.isDigit() },
                s.any { !it.isLetterOrDigit() && !it.isWhitespace() }, s.length >= 6
            ).count { it }
            return when {
                met == 5 -> 3
                met >= 4 -> 2
                met >= 1 -> 1
                else -> 0
            }
        }
    }

    /** The strength bar: its level is the strength, 0 to 3. */
    class Bar(context: Context) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {
        init {
            max = 3
        }

        fun setLevel(level: Int, animate: Boolean) = setProgress(level, animate)
    }

    var editText: EditText? = null
        private set
    var showLabel = true
    var showBar = true
    /** True once the password is strong (level 3) and at most 20 characters long. */
    var strongEnough = false
    val evaluator = Evaluator()
    val levels = listOf(
        Level("", R.color.colorInvalidEmail),
        Level(context.getString(R.string.password_weak), R.color.colorInvalidEmail),
        Level(context.getString(R.string.password_fair), R.color.dark_yellow),
        Level(context.getString(R.string.password_strong), R.color.colorValidEmail)
    )
    val bar = Bar(context)
    val label = TextView(context).apply { setTextColor(Color.DKGRAY) }

    init {
        orientation = VERTICAL
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setEditText(input: TextInputLayout) {
        editText = input.editText
    }
}
