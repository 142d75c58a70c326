/*
 * Shows prepaid recharge history rows, one per list entry, each bound through a
 * RechargeHistoryViewHolder. items must be assigned before the list first asks for its size,
 * because getItemCount reads it and lateinit throws while it is unset.
 */
package app.ui.response

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.prepaidHistory.PrepaidRechargeHistoryModel
import com.gardelia.korek.databinding.RechargeHistoryRowBinding

class PrepaidHistoryAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var items: List<PrepaidRechargeHistoryModel?>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        val binding = RechargeHistoryRowBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.recharge_history_row,parent,false))
        return RechargeHistoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recharge = items[position]
        // A null entry still takes a row and its texts are cleared, so a recycled holder keeps
        // none of its earlier texts.
        recharge?.let {
            (holder as RechargeHistoryViewHolder).binding.amount.setText(recharge.amount + " " + recharge.name)
            holder.binding.date.setText(recharge.date)
        }
        if (recharge == null) {
            (holder as RechargeHistoryViewHolder).binding.amount.setText("")
            holder.binding.date.setText("")
        }
    }
}
