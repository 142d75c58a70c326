package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gardelia.korek.databinding.SimBillViewBinding

/**
 * Recharge or bills of a line: the first radio button shows the recharge form, the second the
 * list of bills.
 */
class SimBillView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: SimBillViewBinding = SimBillViewBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    init {
        binding.firstRadioButton.setOnClickListener { showRecharge(true) }
        binding.secondRadioButton.setOnClickListener { showRecharge(false) }
        binding.firstRadioButton.isChecked = true
        showRecharge(true)
    }

    private fun showRecharge(recharge: Boolean) {
        binding.container.visibility = if (recharge) VISIBLE else INVISIBLE
        binding.recyclerView.visibility = if (recharge) INVISIBLE else VISIBLE
    }
}
