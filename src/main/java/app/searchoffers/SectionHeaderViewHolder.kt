/*
 * Holds the binding of one section header row for the offers adapter.
 */
package app.searchoffers

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.ListSectionHeaderBinding

class SectionHeaderViewHolder(
    /** The view bindings. */
    val binding: ListSectionHeaderBinding
) : RecyclerView.ViewHolder(binding.root)
