package app.context

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.airbnb.lottie.LottieComposition
import com.gardelia.korek.MyKorekApplication
import com.google.android.gms.measurement.internal.zzab
import display.Density
import imaging.MathHelper
import app.animation.KeyframeFactory
import app.animation.ListValueFactory
import numbers.MathUtils
import parsing.IntValueCallback
import parsing.KeyframesParser
import parsing.ValueParsers
import scaling.ScaleCalculator
import shapes.ShapeData
import app.sizing.SizeValue as FoldableFilter
import sizing.ScaleMode
import sources.FloatValueSource
import sources.VectorValueSource
import values.ListItem

object DrawableUtils {

    @JvmField
    var measurementService: zzab? = null

    @JvmStatic
    fun getAppContext(): Context {
        return MyKorekApplication.instance?.applicationContext ?: MyKorekApplication()
    }

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config?, scaleSize: FoldableFilter, scaleMode: ScaleMode, topCurve: Boolean): Bitmap {
        // A null config, or one that ClickListenerFactory.isHardware accepts, becomes ARGB_8888.
        // Any other config is used as given, and the reuse check below compares against the
        // result.
        val validConfig = if (config == null || ClickListenerFactory.isHardware(config)) Bitmap.Config.ARGB_8888 else config
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap.config == validConfig) {
                // With topCurve set, a BitmapDrawable whose bitmap already has the target config
                // is returned as is, and no size is checked.
                if (topCurve) return bitmap
                val scaleW = ScaleCalculator.sizeMultiplier(bitmap.width, bitmap.height, if (scaleSize == FoldableFilter.UNSET) bitmap.width else MathHelper.toPx(scaleSize.width, scaleMode), if (scaleSize == FoldableFilter.UNSET) bitmap.height else MathHelper.toPx(scaleSize.height, scaleMode), scaleMode)
                // Otherwise the existing bitmap is reused only when the multiplier is exactly 1.0.
                // Any other multiplier redraws at the new size.
                if (scaleW == 1.0) return bitmap
            }
        }
        val target = drawable.mutate()
        val configs = MathHelper.bitmapConfigs
        var width = if (target is BitmapDrawable) target.bitmap?.width ?: target.intrinsicWidth else target.intrinsicWidth
        // Drawables that report no intrinsic size (zero or negative) are rendered at 512 px on
        // that side.
        if (width <= 0) width = 512
        var height = if (target is BitmapDrawable) target.bitmap?.height ?: target.intrinsicHeight else target.intrinsicHeight
        if (height <= 0) height = 512
        val scale = ScaleCalculator.sizeMultiplier(width, height, if (scaleSize == FoldableFilter.UNSET) width else MathHelper.toPx(scaleSize.width, scaleMode), if (scaleSize == FoldableFilter.UNSET) height else MathHelper.toPx(scaleSize.height, scaleMode), scaleMode)
        // With a 100x50 drawable and a multiplier of 2.0, the new bitmap is 200x100.
        val scaledW = MathUtils.toPixels(width * scale)
        val scaledH = MathUtils.toPixels(height * scale)
        val bitmapObj = Bitmap.createBitmap(scaledW, scaledH, validConfig)
        // Draw into the new bitmap, then restore the drawable's original bounds
        val bounds = target.bounds
        // The four edges are copied out first because bounds may be the drawable's own Rect, which
        // setBounds overwrites.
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
    fun buildFloatKeyframes(source: FloatValueSource, property: LottieComposition): KeyframeFactory {
        return KeyframeFactory(KeyframesParser.parse(source, property, 1.0f, ValueParsers.floatParser, false), 0)
    }

    @JvmStatic
    fun buildVectorKeyframes(source: VectorValueSource, property: LottieComposition, scaleSize: Boolean): ListValueFactory {
        // Values are multiplied by Density.scale() only when scaleSize is true, otherwise by 1.0.
        return ListValueFactory(4, KeyframesParser.parse(source, property, if (scaleSize) Density.scale() else 1.0f, ValueParsers.vectorParser, false))
    }

    @JvmStatic
    fun buildShapeKeyframes(source: FloatValueSource, property: LottieComposition, difference: Int): KeyframeFactory {
        val parserVal = IntValueCallback().apply { this.value = difference }
        val keyframes = KeyframesParser.parse(source, property, 1.0f, parserVal, false)
        for (i in 0 until keyframes.size) {
            val keyframe = keyframes[i] as ListItem
            val startValue = keyframe.startValue as ShapeData?
            val endValue = keyframe.endValue as ShapeData?
            if (startValue != null && endValue != null) {
                val startPoints = startValue.positions
                val endPoints = endValue.positions
                // Bring both ends onto the same sorted, de-duplicated set of positions
                if (startPoints.size != endPoints.size) {
                    // Only differing counts trigger this. Equal counts with different values are
                    // left as parsed, and keyframes with a null end are never touched.
                    val combinedPoints = FloatArray(startPoints.size + endPoints.size)
                    System.arraycopy(startPoints, 0, combinedPoints, 0, startPoints.size)
                    System.arraycopy(endPoints, 0, combinedPoints, startPoints.size, endPoints.size)
                    combinedPoints.sort()
                    var i2 = 0
                    // NaN compares unequal to everything, so the first sorted value is always
                    // kept. For start [0, 0.5, 1] and end [0, 1], the merge is [0, 0, 0.5, 1, 1]
                    // and the result is [0, 0.5, 1].
                    var previous = Float.NaN
                    for (j in combinedPoints.indices) {
                        if (combinedPoints[j] != previous) {
                            combinedPoints[i2++] = combinedPoints[j]
                            previous = combinedPoints[j]
                        }
                    }
                    val cutPoints = combinedPoints.copyOfRange(0, i2)
                    keyframes[i] = ListItem(startValue.withPositions(cutPoints), endValue.withPositions(cutPoints))
                }
            }
        }
        return KeyframeFactory(keyframes, 1)
    }

    @JvmStatic
    fun buildColorKeyframes(source: FloatValueSource, property: LottieComposition): KeyframeFactory {
        return KeyframeFactory(KeyframesParser.parse(source, property, 1.0f, ValueParsers.colorParser, false), 2)
    }

    @JvmStatic
    fun buildTextKeyframes(source: FloatValueSource, property: LottieComposition): KeyframeFactory {
        return KeyframeFactory(KeyframesParser.parse(source, property, Density.scale(), ValueParsers.textParser, true), 3)
    }

    @JvmStatic
    fun roomTriggerName(tableName: String, triggerType: String): String {
        // Backticks quote the name as an SQLite identifier, so ("user", "INSERT") gives
        // `room_table_modification_trigger_user_INSERT`.
        return "`room_table_modification_trigger_${tableName}_$triggerType`"
    }
}
