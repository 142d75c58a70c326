/*
 * Shows search results as selectable rows. Other code fills and refreshes the shared items list,
 * and each holder keeps a reference back to this adapter. Binding reads each row's number, price
 * and selected flag from that list.
 */
package app.numbersearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.apis.models.searchForNumber.Number
import com.gardelia.korek.databinding.NumberRowBinding
import listeners.ItemClickListener

class NumberAdapter( ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The search callback replaces its contents and then calls notifyDataSetChanged.
     * onBindViewHolder indexes it directly by position.
     */
    val items = ArrayList<Number>()

    override fun getItemCount(): Int = items.size
    /**
     * -1 means no row is chosen; the search callback resets it to -1 whenever new results arrive.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as NumberViewHolder
        val adapter = holder.adapter
        val item = adapter.items[position]
        val parent = holder.binding
        parent.select.isChecked = item.selected
        parent.number.setText(item.msisdn)
        parent.description.setText(item.price)
        // Highlight color for the selected number, regular text color otherwise
        val color = if (item.selected) 2131100507 else 2131099800
        parent.description.setTextColor(ContextCompat.getColor(holder.itemView.context, color))
        parent.number.setTextColor(ContextCompat.getColor(holder.itemView.context, color))
        // A new listener is set on every bind and captures this bind's position, so a reused row
        // gets a listener for its new index.
        val clickListener = ItemClickListener(position, 1, adapter)
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = inflater.inflate(com.gardelia.korek.R.layout.number_row, viewGroup, false)
        val binding = NumberRowBinding.bind(view)
        val holder = NumberViewHolder(this, binding)

        return holder
    }
}
