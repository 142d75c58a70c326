/*
 * Holds a contact_row binding plus the owning ContactAdapter, which the adapter hands to
 * ActionClickListener.
 */
package app.fetch

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.ContactRowBinding

class ContactViewHolder(
    val interaction: ContactAdapter,
    val binding: ContactRowBinding
) : RecyclerView.ViewHolder(binding.root) {
}
