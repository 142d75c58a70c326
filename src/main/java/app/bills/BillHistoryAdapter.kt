/*
 * Shows bill entries in a RecyclerView as either a bill row or a "view all" row, chosen by each
 * item's rowType. onCreateViewHolder inflates the holder for the type that getItemViewType
 * reports, and onBindViewHolder casts the holder back to that type, so both must use the same type
 * numbers. Every click on a row, its download or view control, or the view-all text goes to the
 * shared BillInteraction listener.
 */
package app.bills

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.bills.ui.BillRowHolder
import app.bills.ui.BillViewAllRowHolder
import app.locale.setClickListenerSafe as setOnClickListenerSafe
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.billHistory.Data
import com.gardelia.korek.databinding.BillRowBinding
import com.gardelia.korek.databinding.BillViewAllrowBinding

class BillHistoryAdapter(
    @JvmField val listener: BillInteraction
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nothing in the adapter fills this list; it is filled from outside, and the RecyclerView only
     * redraws after a notify call.
     */
    @JvmField val items = ArrayList<Data>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // A null rowType counts as 1, the bill row; any other value, such as 2, becomes the
        // view-all row.
        return items[position].rowType ?: 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                (holder as BillRowHolder).run {
                    items[position]?.run {
                        binding.apply {
                            secondTextView.text = date
                            firstTextView.text = "$amount"
                            val statusText = status
                            thirdTextView.text = statusText
                            // A statusId of 0 colours the status orange; any other value uses
                            // blue.
                            var statusColor = if (statusId == 0) R.color.music_orange else R.color.blue_color
                            thirdTextView.setTextColor(
                                ResourcesCompat.getColor(root.resources,
                                    statusColor ,null
                                )
                            )
                            // Click handlers are attached on every bind and capture this@run, so a
                            // recycled holder reports the item it currently shows.
                            itemView.setOnClickListenerSafe {
                                this@BillHistoryAdapter.listener.onBillClicked(holder, this@run)
                            }

                            download.setOnClickListenerSafe {
                                this@BillHistoryAdapter.listener.onBillDownloadClicked(holder, this@run)
                            }

                            view.setOnClickListenerSafe {
                                this@BillHistoryAdapter.listener.onBillViewClicked(holder, this@run)
                            }


                        }
                    }
                }
            }
            else -> {
                val viewAllHolder = holder as BillViewAllRowHolder
                // When the view-all row is the only item, the no-previous-activity message appears
                // above the view-all label, separated by a newline; with two or more items only
                // the label is shown.
                val view = if (items.size == 1) "${viewAllHolder.binding.root.context.getString(R.string.you_dont_have_any_previous_activity_details)}\n${viewAllHolder.binding.root.context.getString(R.string.view_all)}" else viewAllHolder.binding.root.context.getString(R.string.view_all)
                viewAllHolder.apply {
                    binding.text.content = view
                    binding.text.setOnClickListenerSafe {
                        this@BillHistoryAdapter.listener.onViewAllClicked()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 inflates bill_row, and every other type inflates bill_view_allrow, which matches
        // the else branch of onBindViewHolder.
        return if (viewType == 1)
            BillRowHolder(BillRowBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.bill_row, parent, false)), listener)
        else
            BillViewAllRowHolder(BillViewAllrowBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.bill_view_allrow, parent, false)), listener)
    }


}
