/*
 * Row holder that pairs a number_row binding with the adapter that binds it.
 */
package app.numbersearch

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.NumberRowBinding

class NumberViewHolder( val adapter: NumberAdapter, val binding: NumberRowBinding) :
    RecyclerView.ViewHolder(binding.root)
