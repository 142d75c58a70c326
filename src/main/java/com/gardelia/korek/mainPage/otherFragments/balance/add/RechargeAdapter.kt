/*
 * Turns a list of recharge history records into rows. The list is fixed when the adapter is built,
 * and its size is the row count. Each bind formats one record's amount, name and date into the
 * row's two text views.
 */
package com.gardelia.korek.mainPage.otherFragments.balance.add

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.apis.models.prepaidHistory.PrepaidRechargeHistoryModel
import com.gardelia.korek.databinding.RechargeHistoryLatestRowBinding

/** The latest recharges on the add-balance screen, one row each: amount with its name, and date. */
class RechargeAdapter(private val items: List<PrepaidRechargeHistoryModel>) :
    RecyclerView.Adapter<RechargeAdapter.RowHolder>() {

    class RowHolder(val row: RechargeHistoryLatestRowBinding) : RecyclerView.ViewHolder(row.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(RechargeHistoryLatestRowBinding.inflate(LayoutInflater.from(parent.context)))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        // For example, an amount of 5000 and the name Card show as "5000 Card".
        holder.row.amount.text = "${item.amount} ${item.name}"
        holder.row.date.text = item.date
    }
}
