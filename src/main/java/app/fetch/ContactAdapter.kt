/*
 * Shows a list of CallHistoryInterface records in a RecyclerView, one contact_row per record, and
 * reports taps on rows. setItems replaces the backing list and redraws everything.
 * onCreateViewHolder inflates the row into a ContactViewHolder that also keeps this adapter.
 * onBindViewHolder fills the row from the record and attaches an ActionClickListener built from
 * that adapter, the code 8 and the record.
 */
package app.fetch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.offers.ActionClickListener
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.CallHistoryInterface
import com.gardelia.korek.databinding.ContactRowBinding

class ContactAdapter(
    val onItemClick: (CallHistoryInterface?, Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<CallHistoryInterface>()

    /**
    Set items
     */
    fun setItems(list: List<CallHistoryInterface>) {
        // Clearing before adding makes this a full replacement, not an append, and an empty list
        // leaves the adapter empty.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ContactViewHolder(
            this,
            ContactRowBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.contact_row,
                    parent,
                    false
                )
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever builds ContactViewHolder.
        holder as ContactViewHolder
        val item = items[position]

        holder.binding.run {
            detailView.text = item.msisdnView()
            // type text and duration are read here but not shown
            root.resources.getString(item.typeTextView())
            item.durationView()
            val duration = item.durationView()
            labelView.run {
                text = duration
                // The call-type icon goes on the start edge, which is on the right in
                // right-to-left layouts, and the other three sides get no drawable.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    item.typeImageView(), 0, 0, 0
                )
            }
            val dateInfo = item.dateView()
            phoneView.apply {
                text = dateInfo

            }
            nameView.apply {
                text = item.amountTextView()

            }
        }

        holder.itemView.setOnClickListener(
            ActionClickListener(holder.interaction, 8, item)
        )
    }

}
