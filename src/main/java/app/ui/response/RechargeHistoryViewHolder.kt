/*
 * Keeps a row's binding so the adapter can set its amount and date.
 */
package app.ui.response

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.RechargeHistoryRowBinding

class RechargeHistoryViewHolder(
    val binding:RechargeHistoryRowBinding): RecyclerView.ViewHolder(binding.root) {
}
