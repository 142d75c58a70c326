package com.gardelia.korek.components.lucky_wheel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gardelia.korek.databinding.LuckyWheelLayoutBinding

/**
 * A lucky wheel: the turning [pielView] under a fixed pointer. When a turn ends, the listener
 * gets the index of the item it stopped at.
 */
class LuckyWheelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: LuckyWheelLayoutBinding = LuckyWheelLayoutBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }
    val pielView: PielView = binding.root.requireViewById(2131362697)

    /** The number of items on the wheel. */
    val spinSize: Int get() = pielView.items.size

    fun setData(items: List<Any?>) {
        pielView.items = items
    }

    fun setRound(rounds: Int) {
        pielView.rounds = rounds
    }

    fun setLuckyRoundItemSelectedListener(listener: ((Int) -> Unit)?) {
        pielView.onRotationEnd = listener
    }
}
