/*
 * Keeps a bill row's binding with the optional listener that BillClickListener sends clicks to.
 */
package app.bills.ui

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.BillRowBinding
import app.bills.BillInteraction

class BillRowHolder(val binding: BillRowBinding, val listener: BillInteraction?) : RecyclerView.ViewHolder(binding.root)
