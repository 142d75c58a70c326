/*
 * Shows blocked contacts, one row per contact with its name and number. Every position has its own
 * view type, which onCreateViewHolder reads back as the position to pick that row's margins. Each
 * bound row gets a click listener built from the adapter and its contact.
 */
package blockednumbers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.block.Contact
import com.gardelia.korek.databinding.BlockedNumberItemBinding
import app.offers.ActionClickListener
import app.locale.UiHelpers

class BlockedNumbersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the list is laid out; reading it while unset throws.
     */
    lateinit var contacts: List<Contact>
    var clickListener: Function2<Contact, String, Unit>? = null
        set(value) {
            field = value
        }


    override fun getItemCount(): Int {
        return contacts.size
    }

    /**
     * Returning the position gives each row its own view type, so margins set at creation stay
     * tied to that position, but views cannot be reused across rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BlockedNumberViewHolder).run {
            var contact = contacts[position]
            val binding = holder.binding
            binding.primaryText.text = contact.name
            binding.secondaryText.text = contact.number

            // Click events
            itemView.setOnClickListener(ActionClickListener(this.adapter, 11, contact))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.blocked_number_item, parent, false)
        val binding = BlockedNumberItemBinding.bind(itemView)
        fun setMargins() {
            // viewType is the position. With 5 contacts, row 0 gets top 8, row 4 gets bottom 16
            // and rows 1 to 3 get bottom 8; with a single contact only the first branch applies.
            if (viewType == 0) {
                UiHelpers.setMarginsDpDefaults(itemView, top = 8)
            } else if (viewType == contacts.size - 1) {
                UiHelpers.setMarginsDpDefaults(itemView, bottom = 16)
            } else {
                UiHelpers.setMarginsDpDefaults(itemView, bottom = 8)
            }
        }
        setMargins()
        return BlockedNumberViewHolder(this, binding)
    }
}
