/*
 * Holds one row's binding plus the adapter whose list it shows.
 */
package esim3

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.NumberRowBinding

class NumberViewHolder(val adapter: ESimNumbersAdapter, val binding: NumberRowBinding):
    RecyclerView.ViewHolder(binding.root)
