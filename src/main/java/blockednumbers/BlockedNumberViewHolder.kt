/*
 * Holds one inflated blocked-number row binding together with the adapter that created it.
 */
package blockednumbers

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.BlockedNumberItemBinding

class BlockedNumberViewHolder(
        val adapter: BlockedNumbersAdapter,
        val binding: BlockedNumberItemBinding
) : RecyclerView.ViewHolder(binding.root)
