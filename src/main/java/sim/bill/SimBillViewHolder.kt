/*
 * Binds the SIM bill view. It sets up a bill history list backed by an adapter made in the
 * constructor, and on each bind wires the submit, recharge and pay bill controls to ClickListener
 * types 0, 1 and 2. The pay bill button is shown only when the interaction enables it.
 */
package sim.bill

import app.core.ui.BaseViewHolder
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.bills.BillHistoryAdapter
import app.bills.BillInteraction
import com.gardelia.korek.R
import com.gardelia.korek.databinding.SimBillViewBinding

class SimBillViewHolder(
    binding: SimBillViewBinding,
    val interaction: BillInteraction,
) : BaseViewHolder(binding) {

    val adapter: BillHistoryAdapter = BillHistoryAdapter(interaction)

    init {
        binding.billsRecycler.apply {
            adapter = this@SimBillViewHolder.adapter
            setHasFixedSize(true)
        }
    }

    override fun onBind() {
        val binding = binding as SimBillViewBinding
        binding.payBill.setVisible(interaction.isPayBillEnabled())
        binding.inputText.run {
            errorTv = binding.tvNumberError
            // Removing the watcher before adding it keeps rebinding from registering the same text
            // watcher twice.
            customText.removeTextChangedListener(clickListener)
            customText.addTextChangedListener(clickListener)
            submit.setClickListenerSafe(ClickListener(this@SimBillViewHolder, 0))
            submit.contentDescription = context.getString(R.string.recharge_card)
        }

        binding.recharge.setClickListenerSafe(ClickListener(this, 1))
        binding.payBill.setClickListenerSafe(ClickListener(this, 2))
    }

}
