package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gardelia.korek.databinding.SimBillViewBinding

/**
 * Recharge or bills of a line: the recharge radio button shows the recharge form, the bills one the
 * list of bills.
 */
class SimBillView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: SimBillViewBinding = SimBillViewBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    init {
        binding.recharge.setOnClickListener { showRecharge(true) }
        binding.payBill.setOnClickListener { showRecharge(false) }
        binding.recharge.isChecked = true
        showRecharge(true)
    }

    private fun showRecharge(recharge: Boolean) {
        binding.rechargeContainer.visibility = if (recharge) VISIBLE else INVISIBLE
        binding.billsRecycler.visibility = if (recharge) INVISIBLE else VISIBLE
    }
}
