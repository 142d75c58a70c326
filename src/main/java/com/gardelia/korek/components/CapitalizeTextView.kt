/*
 * A TextView that upper-cases the first character of its XML-set text once, at construction, using
 * the default locale; text set later is shown as given.
 */
package com.gardelia.korek.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import java.util.Locale

@SuppressLint("AppCompatCustomView")
class CapitalizeTextView: TextView {

    constructor(context: Context, attrs: AttributeSet):super(context,attrs){
        capitalize()
    }

    private fun capitalize(){
        val text = text.toString()
        // For example, "balance" becomes "Balance", and empty text stays empty.
        val capitalizedText: String = if (text.isNotEmpty()) {
            (if (text[0].isLowerCase()) text[0].uppercase(Locale.getDefault())
            else text[0].toString()) + text.substring(1)
        } else {
            ""
        }
        setText(capitalizedText)
    }

}
