/*
 * Shows the progressbar_view layout inside a RelativeLayout and binds it, with no further
 * behaviour. @JvmOverloads lets it be created with only a Context or from XML with attributes.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.gardelia.korek.R
import com.gardelia.korek.databinding.ProgressbarViewBinding

class Loader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    RelativeLayout(context,attrs)
{
    private lateinit var binding:ProgressbarViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.progressbar_view, this, false)
        addView(view)
        binding = ProgressbarViewBinding.bind(view)
    }
}
