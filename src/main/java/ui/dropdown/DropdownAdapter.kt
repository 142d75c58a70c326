/*
 * Shows a list of LocationPickData captions in a RecyclerView, one text row per item. Rows are
 * inflated into DropdownViewHolders that keep a reference back to this adapter. Binding a row sets
 * its caption and attaches an ActionClickListener that carries that adapter and the bound item.
 */
package ui.dropdown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.locale.UiHelpers
import app.offers.ActionClickListener
import com.gardelia.korek.R
import com.gardelia.korek.components.spinner.FilterDropDown
import com.gardelia.korek.databinding.SpinnerItemTextDropdownBinding

class DropdownAdapter(
    val items: List<LocationPickData>,
    val interaction: FilterDropDown
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates a DropdownViewHolder.
        with(holder as DropdownViewHolder) {
            val item = items[position]
            binding.textView.text = item.getCaption()
            UiHelpers.setClickListenerSafe(
                itemView,
                ActionClickListener(adapter, 13, item)
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false so that RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return DropdownViewHolder(
            this, SpinnerItemTextDropdownBinding.bind(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.spinner_item_text_dropdown, parent, false)
            ))
    }
}
