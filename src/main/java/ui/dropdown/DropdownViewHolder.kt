/*
 * Holds one dropdown row's view binding, using its root as the item view, together with the owning
 * adapter.
 */
package ui.dropdown

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.SpinnerItemTextDropdownBinding

class DropdownViewHolder(
    val adapter: DropdownAdapter,
    val binding: SpinnerItemTextDropdownBinding
) : RecyclerView.ViewHolder(binding.root)
