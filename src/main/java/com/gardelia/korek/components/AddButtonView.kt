/*
 * Add-button view that inflates its layout and sets its label text and colour from the
 * AddButtonView styleable attributes on its XML tag.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.gardelia.korek.R
import com.gardelia.korek.databinding.AddBtnBinding
import text.getStringValue

class AddButtonView (context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

        private val binding = AddBtnBinding.inflate(
            LayoutInflater.from(context), this, false
        )

        init {

            addView(binding.root)

            // Indices 1 and 2 are positions in R.styleable.AddButtonView, read as text and colour.
            // recycle in finally releases the TypedArray even if a read throws.
            context.theme.obtainStyledAttributes(
                attrs,
              R.styleable.AddButtonView,
                0, 0
            ).apply {
                var txt: String? = null
                var color = 0
                try {
                    val invert = getBoolean(0, false)
                    color = getColor(2, 0)
                    txt = getStringValue(1)
                } finally {
                    recycle()
                }
                // A colour of 0 means none was given, so the text falls back to g_text_color_2. A
                // colour attribute set to fully transparent also equals 0 and falls back.
                if (color != 0)
                    binding.textView.setTextColor(color)
                else
                    binding.textView.setTextColor(
                        ResourcesCompat.getColor(this@AddButtonView.resources, R.color.g_text_color_2, null)
                    )
                // txt stays null when the attribute is absent, which leaves the label empty.
                binding.textView.text = txt
            }
    }

}
