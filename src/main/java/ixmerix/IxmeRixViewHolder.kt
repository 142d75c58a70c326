/*
 * Wraps an IxmeRixRowBinding so the adapter reaches row views directly.
 */
package ixmerix

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.IxmeRixRowBinding

class IxmeRixViewHolder(val binding: IxmeRixRowBinding):RecyclerView.ViewHolder(binding.root)
