package ui.text.locale

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import android.text.style.TypefaceSpan
import kotlin.jvm.internal.Lambda

/**
 * Shared three-argument function: kind 0 resolves a typeface for a span style and sets it on
 * a spannable range, any other kind builds an indication modifier for an interaction source.
 */
class TypefaceSpanFunction(
	val target: Any?,
	val kind: Int,
	val resolver: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
	/**
	 * Argument meaning depends on kind: (style, start, end) for kind 0, and (modifier, composer,
	 * int) for any other kind.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		when (kind) {
			0 -> {
				val style = p1 as SpanStyle
				val start = (p2 as Number).toInt()
				val end = (p3 as Number).toInt()
				// Unset weight, style and synthesis fall back to Normal, Normal and All before
				// resolving; the family may stay null.
				@Suppress("UNCHECKED_CAST")
				val typeface = (resolver as Function4<FontFamily?, FontWeight, FontStyle, FontSynthesis, Typeface>).invoke(
					style.fontFamily,
					style.fontWeight ?: FontWeight.Normal,
					style.fontStyle ?: FontStyle.Normal,
					style.fontSynthesis ?: FontSynthesis.All
				)
				// 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				(target as Spannable).setSpan(TypefaceSpan(typeface), start, end, 33)
				return Unit
			}
			else -> {
				p2 as Composer
				(p3 as Number).toInt()
				// The modifier draws the indication for the interactions of the source; a null
				// indication draws none.
				return (p1 as Modifier).indication(resolver as InteractionSource, target as Indication?)
			}
		}
	}
}
