/*
 * A loyalty card that keeps its badge and item icon square, at half the height of a
 * caller-supplied parentRoot view. A global-layout listener does the resizing. It is registered
 * when the view is attached to a window and removed on detach. getStatusText maps a numeric status
 * to display text.
 */
package com.gardelia.korek.components.loyalty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardelia.korek.R
import com.gardelia.korek.databinding.LoyaltyCardBinding

class LoyaltyCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding:LoyaltyCardBinding

    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.loyalty_card, this, false)
        addView(view)
        binding = LoyaltyCardBinding.bind(view)
        context.theme.obtainStyledAttributes(attrs, R.styleable.LoyaltyCardView, 0, 0).recycle()

        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Nothing is resized while parentRoot is null.
            parentRoot?.let {view->
                val size = view.height
                // Returns early when both views already match, because assigning layoutParams
                // requests another layout pass that would fire this listener again without end.
                // For example, a height of 201 gives 100 by integer division, so both views become
                // 100×100.
                if (binding.cardBadge.layoutParams.run { width == size/2 && height == size/2 } && binding.itemIcon.layoutParams.run { width == size/2 && height == size/2 }) return@let
                binding.cardBadge.layoutParams = binding.cardBadge.layoutParams.apply {
                    width = size/2
                    height = size/2
                }
                binding.itemIcon.layoutParams = binding.itemIcon.layoutParams.apply {
                    width = size/2
                    height = size/2
                }
            }
        }
    }

    var blue:Boolean?=null

    var parentRoot: View?=null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    fun getStatusText(status:Int):String{
        // Status 1 is expired and 2 is the team-expired description; 3 and any other value fall
        // through to active.
        return when(status) {
            1 -> context.getString(R.string.expired)
            2 -> context.getString(R.string.team_expired_nogifts_description)
            3-> context.getString(R.string.status_active)
            else-> context.getString(R.string.status_active)
        }
    }

    companion object{
        const val DEFAULT_STATE=0
    }
}
