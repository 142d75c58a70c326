/*
 * Animator listener that, once an animation finishes, sets the selected dot to the indicator's
 * selectedDotScaleFactor and resets the unselected dot to scale 1. Cancel, repeat and start do
 * nothing.
 */
package app.listeners3

import android.animation.Animator
import android.widget.ImageView
import com.gardelia.korek.components.DotsIndicator

class DotsAnimatorListener : Animator.AnimatorListener {
    val selectedDot: ImageView
    val indicator: DotsIndicator
    val unselectedDot: ImageView

    constructor(selectedDot: ImageView, indicator: DotsIndicator, unselectedDot: ImageView) {
        this.selectedDot = selectedDot
        this.indicator = indicator
        this.unselectedDot = unselectedDot
    }
    override fun onAnimationCancel(animation: Animator) {}
    /**
     * A cancelled Animator also calls onAnimationEnd after onAnimationCancel, so these final
     * scales are applied whether the animation completes or is cancelled.
     */
    override fun onAnimationEnd(animation: Animator) {
        this.selectedDot.scaleX = indicator.selectedDotScaleFactor
        this.selectedDot.scaleY = indicator.selectedDotScaleFactor
        this.unselectedDot.scaleX = 1f
        this.unselectedDot.scaleY = 1f
    }
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
