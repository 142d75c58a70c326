/*
 * Handles clicks in the SIM bill view and picks its behaviour from the type given at construction.
 * Type 0 validates the entered number and passes it on for submission. Type 1 shows the recharge
 * section. Any other type shows the bill list and fetches due bills into the holder's adapter.
 */
package sim.bill

import android.view.View
import app.locale.hide
import app.locale.show
import app.locale.setTextAndHideKeyboard
import com.gardelia.korek.R
import com.gardelia.korek.databinding.SimBillViewBinding

class ClickListener(
    private val holder: SimBillViewHolder,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val viewBinding = holder.binding as SimBillViewBinding
                // An empty field gets the empty-number error. A field holding only whitespace
                // passes this check and gets the invalid error instead. For example, "" gives
                // error_khat_empty and "  " gives error_invalid.
                if (viewBinding.inputText.text.length == 0) {
                    viewBinding.inputText.run {
                        viewBinding.tvNumberError.setTextAndHideKeyboard(
                            context.getString(
                                R.string.error_khat_empty
                            )
                        )
                    }
                } else if (viewBinding.inputText.text.isBlank()) {
                    viewBinding.inputText.run {
                        viewBinding.tvNumberError.setTextAndHideKeyboard(
                            context.getString(
                                R.string.error_invalid
                            )
                        )
                    }
                } else {
                    // Both the custom text and the plain text of the input are passed on.
                    holder.interaction.onSubmitNumber(
                        (holder.binding as SimBillViewBinding).inputText.customText,
                        (holder.binding as SimBillViewBinding).inputText.text
                    )
                }
            }
            1 -> {
                (holder.binding as SimBillViewBinding).rechargeContainer.show()
                (holder.binding as SimBillViewBinding).billsRecycler.hide()
                (holder.binding as SimBillViewBinding).tvNoData.hide()
            }
            else -> {
                (holder.binding as SimBillViewBinding).rechargeContainer.hide()
                (holder.binding as SimBillViewBinding).billsRecycler.show()
                (holder.binding as SimBillViewBinding).tvNoData.show()
                // tvNoData is shown before fetching and hidden only when the callback brings at
                // least one bill. The adapter's items are replaced on each fetch.
                holder.interaction?.fetchDueBills { bills ->
                    holder.adapter.items.clear()
                    holder.adapter.items.addAll(bills)
                    holder.adapter.notifyDataSetChanged()
                    if (bills.isNotEmpty()) (holder.binding as SimBillViewBinding).tvNoData.hide()
                }
            }
        }
    }

}
