/*
 * Pairs the view-all bill row's binding with an optional BillInteraction listener, which may be
 * null.
 */
package app.bills.ui

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.BillViewAllrowBinding
import app.bills.BillInteraction

class BillViewAllRowHolder(val binding: BillViewAllrowBinding, val listener: BillInteraction?) : RecyclerView.ViewHolder(binding.root)
