/*
 * Renders drawables into bitmaps sized for a requested target and holds a few shared static
 * helpers: an application context lookup, a settable measurement field and a Room trigger name
 * builder. drawableToBitmap hands back a BitmapDrawable's own bitmap when its config already
 * matches the resolved config and either topCurve is set or the computed size multiplier is
 * exactly 1.0. In every other case it draws the mutated drawable into a new bitmap of the scaled
 * size.
 */
package app.context

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import com.airbnb.lottie.LottieComposition
import com.gardelia.korek.MyKorekApplication
import com.google.android.gms.measurement.internal.zzab
import dimens.DimensionUtils as MathHelper
import kotlin.math.roundToInt
import coil.decode.DecodeUtils as ScaleCalculator
import coil.size.Size
import coil.size.Scale as ScaleMode

object DrawableUtils {

    @JvmField
    var measurementService: zzab? = null

    @JvmStatic
    fun getAppContext(): Context {
        return MyKorekApplication.instance?.applicationContext ?: MyKorekApplication()
    }

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config?, scaleSize: Size, scaleMode: ScaleMode, topCurve: Boolean): Bitmap {
        // A null config, or a hardware one, becomes ARGB_8888.
        // Any other config is used as given, and the reuse check below compares against the
        // result.
        val validConfig = if (config == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE)) Bitmap.Config.ARGB_8888 else config
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap.config == validConfig) {
                // With topCurve set, a bitmap whose config matches is returned as is, and no size
                // multiplier is computed for it.
                if (topCurve) return bitmap
                // With Size.ORIGINAL the target equals the bitmap's own size, so a 100x100 bitmap
                // asks for 100x100 and gets a multiplier of 1.0, which returns the existing
                // bitmap.
                val scaleW = ScaleCalculator.computeSizeMultiplier(bitmap.width, bitmap.height, if (scaleSize == Size.ORIGINAL) bitmap.width else MathHelper.toPixels(scaleSize.width, scaleMode), if (scaleSize == Size.ORIGINAL) bitmap.height else MathHelper.toPixels(scaleSize.height, scaleMode), scaleMode)
                if (scaleW == 1.0) return bitmap
            }
        }
        // mutate() keeps the temporary setBounds calls below from reaching other drawables that
        // share the same constant state.
        val target = drawable.mutate()
        var width = if (target is BitmapDrawable) target.bitmap?.width ?: target.intrinsicWidth else target.intrinsicWidth
        // Intrinsic sizes are -1 for drawables without one, such as a plain color, and the 512
        // fallback keeps createBitmap from getting a non-positive size.
        if (width <= 0) width = 512
        var height = if (target is BitmapDrawable) target.bitmap?.height ?: target.intrinsicHeight else target.intrinsicHeight
        if (height <= 0) height = 512
        val scale = ScaleCalculator.computeSizeMultiplier(width, height, if (scaleSize == Size.ORIGINAL) width else MathHelper.toPixels(scaleSize.width, scaleMode), if (scaleSize == Size.ORIGINAL) height else MathHelper.toPixels(scaleSize.height, scaleMode), scaleMode)
        // Rounded rather than truncated, so a 200x100 source at a multiplier of 0.5 gives 100x50,
        // and a width of 333 at 0.5 gives 167.
        val scaledW = (width * scale).roundToInt()
        val scaledH = (height * scale).roundToInt()
        val bitmapObj = Bitmap.createBitmap(scaledW, scaledH, validConfig)
        // Draw into the new bitmap, then restore the drawable's original bounds
        val bounds = target.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        target.setBounds(0, 0, scaledW, scaledH)
        target.draw(Canvas(bitmapObj))
        target.setBounds(left, top, right, bottom)
        return bitmapObj
    }



    @JvmStatic
    fun roomTriggerName(tableName: String, triggerType: String): String {
        // The backticks quote the name as a SQL identifier, so table "user" with type "INSERT"
        // yields `room_table_modification_trigger_user_INSERT`.
        return "`room_table_modification_trigger_${tableName}_$triggerType`"
    }
}
