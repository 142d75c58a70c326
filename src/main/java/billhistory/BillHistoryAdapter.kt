package billhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.billHistory.Data
import com.gardelia.korek.databinding.BillRowBinding

/**
 * The bill history list: one row a bill with its amount, date and status; a tap on a row hands
 * the bill to [onBillClick].
 */
class BillHistoryAdapter(private val onBillClick: (Data) -> Unit) :
    RecyclerView.Adapter<BillHistoryAdapter.BillViewHolder>() {

    class BillViewHolder(val binding: BillRowBinding) : RecyclerView.ViewHolder(binding.root)

    /** Setting the list redraws every row; it keeps the bills (row type 1), not the "View all" row that home's bill card shows. */
    var list: List<Data> = listOf()
        set(value) {
            field = value.filter { (it.rowType ?: 1) == 1 }
            notifyDataSetChanged()
        }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BillViewHolder(
        BillRowBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.bill_row, parent, false))
    )

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val bill = list[position]
        with(holder.binding) {
            firstTextView.text = bill.amount
            secondTextView.text = bill.date
            thirdTextView.text = bill.status
            // Unpaid bills (statusId 0) show their status in orange, the others in blue.
            val color = if (bill.statusId == 0) R.color.music_orange else R.color.blue_color
            thirdTextView.setTextColor(ResourcesCompat.getColor(root.resources, color, null))
            root.setOnClickListener { onBillClick(bill) }
        }
    }
}
