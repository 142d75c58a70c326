/*
 * Builds a new view or helper for the context on every invoke, chosen by the kind fixed at
 * construction. Kinds 0 and 1 return Utils.forContext, 2 an AppCompatImageView, 3 to 5 a
 * ConsumptionView, 6 to 10 and 13 a LinearLayout with UiHelpers.applyLayoutDirection applied, 11
 * and 12 a BalanceView, 14 to 16 an ImageView, and 17 a plain LinearLayout. Any other kind,
 * negative ones included, falls back to an ImageView.
 */
package app.ui

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.locale.UiHelpers
import app.util.Utils
import com.gardelia.korek.components.BalanceView
import com.gardelia.korek.components.ConsumptionView

class ViewFactory(
    val context: Context,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> Utils.forContext(context)
            1 -> Utils.forContext(context)
            2 -> AppCompatImageView(context)
            3 -> ConsumptionView(context, null)
            4 -> ConsumptionView(context, null)
            5 -> ConsumptionView(context, null)
            6 -> LinearLayout(context).apply { UiHelpers.applyLayoutDirection(this) }
            7 -> LinearLayout(context).apply { UiHelpers.applyLayoutDirection(this) }
            8 -> LinearLayout(context).apply { UiHelpers.applyLayoutDirection(this) }
            9 -> LinearLayout(context).apply { UiHelpers.applyLayoutDirection(this) }
            10 -> LinearLayout(context).apply { UiHelpers.applyLayoutDirection(this) }
            11 -> BalanceView(context, null)
            12 -> BalanceView(context, null)
            // Kind 13 is the only case that also sets gravity, and kind 17 is the only
            // LinearLayout that skips applyLayoutDirection.
            13 -> LinearLayout(context).apply {
                UiHelpers.applyLayoutDirection(this)
                gravity = 16
            }
            14 -> ImageView(context)
            15 -> ImageView(context)
            16 -> ImageView(context)
            17 -> LinearLayout(context)
            else -> ImageView(context)
        }
    }
}
