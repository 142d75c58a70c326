/*
 * Wraps a layout node so that measuring and intrinsic sizes go through measurePolicy, applied to
 * the wrapped child. Drawing passes down to the child first. Every intrinsic and measure call
 * needs wrapped to be set, or the !! throws. Alignment lines come from an owner object, created at
 * construction under a condition on layoutNode or later through ensureAlignmentLinesOwner.
 */
package app.layout

import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.LayoutNode
import app.collections.ModifierNode
import app.graphics.AndroidPaint
import app.graphics.Canvas
import app.graphics.createPaint
import app.measure.Placeable

class ModifierLayoutWrapper(
    layoutNode: LayoutNode,
    @JvmField var measurePolicy: MeasurePolicy
) : BaseLayoutWrapper(layoutNode) {

    @JvmField
    var alignmentLinesOwner: app.layout.AlignmentLinesOwner? =
        if (layoutNode.c != null) app.layout.AlignmentLinesWrapper(this) else null

    /**
     * Throws ClassCastException unless measurePolicy is also a ModifierNode.
     */
    override fun getOwnerLayoutNode(): ModifierNode {
        return (measurePolicy as ModifierNode).node
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        return measurePolicy.maxIntrinsicWidth(this, wrapped!!, height)
    }

    override fun drawWithDebugBounds(canvas: Canvas) {
        wrapped!!.draw(canvas)
        if (requireOwner(layoutNode).showLayoutBounds) {
            drawBorder(canvas, debugPaint)
        }
    }

    /**
     * Places this wrapper first. Only while it is still attached does it run onPlaced and then let
     * the measure result place the children.
     */
    override fun hitTest(pointerPosition: Long, hitTestResult: Float, layerBlock: Function1<*, *>?) {
        placeSelf(pointerPosition, hitTestResult, layerBlock)
        if (!isDetached) {
            onPlaced()
            getMeasureResult().placeChildren()
        }
    }

    /**
     * With an owner, a line it has not recorded gives Int.MIN_VALUE; without an owner, the value
     * is computed directly.
     */
    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        val owner = alignmentLinesOwner
        return if (owner != null) {
            owner.alignmentLines[alignmentLine] ?: Int.MIN_VALUE
        } else {
            computeAlignmentLine(this, alignmentLine)
        }
    }

    override fun minIntrinsicWidth(i: Int): Int {
        return measurePolicy.minIntrinsicWidth(this, wrapped!!, i)
    }

    override fun minIntrinsicHeight(i: Int): Int {
        return measurePolicy.minIntrinsicHeight(this, wrapped!!, i)
    }

    override fun maxIntrinsicHeight(i: Int): Int {
        return measurePolicy.maxIntrinsicHeight(this, wrapped!!, i)
    }

    /**
     * Order matters: constraints are stored before the policy measures, and onMeasured runs only
     * after the result is set. The wrapper itself is returned as the Placeable.
     */
    override fun measure(constraints: Long): Placeable {
        setMeasurementConstraints(constraints)
        setMeasureResult(measurePolicy.measure(this, wrapped!!, constraints))
        onMeasured()
        return this
    }

    override fun ensureAlignmentLinesOwner() {
        if (alignmentLinesOwner == null) {
            alignmentLinesOwner = app.layout.AlignmentLinesWrapper(this)
        }
    }

    override fun getAlignmentLinesOwner(): app.layout.AlignmentLinesOwner? {
        return alignmentLinesOwner
    }

    /**
     * One paint with a 1-pixel stroke, created once when the class loads and shared by all
     * instances; it is drawn only when layout bounds are shown.
     */
    companion object {
        @JvmField
        val debugPaint: AndroidPaint
        init {
            debugPaint = createPaint().apply {
                setColor(Color.g)
                (nativePaint as Paint).strokeWidth = 1.0f
                setStyle(1)
            }
        }
    }
}
