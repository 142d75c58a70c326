/*
 * Shows a version line in a small, light, start-aligned font. The inflated text is formatted into
 * the version string resource, and "4.2.7" is used when the XML gives no text.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.gardelia.korek.R

class VersionTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {

    init {
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.f_size_support_ver)
        )
        typeface = ResourcesCompat.getFont(context, R.font.light)
        textAlignment = TEXT_ALIGNMENT_VIEW_START
        setTextColor(ResourcesCompat.getColor(resources, R.color.a_grey_version, null))
        // ifEmpty covers both a missing and an empty text attribute, since either one reads as "".
        text = resources.getString(R.string.version, text.toString().ifEmpty { "4.2.7" })
    }
}
