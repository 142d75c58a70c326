/*
 * Shows a list of eSim numbers where at most one can be picked. Each row's look comes from its
 * ESim.selected flag. Tapping a row sets that flag on the tapped item only, clears it on all
 * others, stores the index in selectedPosition and redraws every row. Holders keep a reference
 * back to this adapter so the bind step reads the same list.
 */
package esim3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.esim.ESim
import com.gardelia.korek.databinding.NumberRowBinding

class ESimNumbersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The last tapped index. It stays -1 until a row is tapped, and it does not follow selected
     * flags set anywhere else.
     */
    var selectedPosition = -1
    val sims = ArrayList<ESim>()

    override fun getItemCount(): Int {
        return sims.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns NumberViewHolder.
        val numberHolder = holder as NumberViewHolder
        val adapter = numberHolder.adapter
        val eSim = adapter.sims[position]

        numberHolder.binding.apply {
            select.isChecked = eSim.selected
            number.text = eSim.msisdn
            description.text = eSim.price

            // The selected row shows its number and price in red; every other row uses the gray
            // color.
            if (eSim.selected) {
                description.setTextColor(ContextCompat.getColor(numberHolder.itemView.context, R.color.red))
                number.setTextColor(ContextCompat.getColor(numberHolder.itemView.context, R.color.red))
            } else {
                description.setTextColor(ContextCompat.getColor(numberHolder.itemView.context, R.color.color_gray_55))
                number.setTextColor(ContextCompat.getColor(numberHolder.itemView.context, R.color.color_gray_55))
            }
        }

        numberHolder.itemView.setOnClickListener {
            adapter.selectedPosition = position
            // Setting the flag for each index keeps exactly one item selected.
            // notifyDataSetChanged then rebinds all rows, so checkboxes, colors and the position
            // each click listener captured are refreshed.
            adapter.sims.forEachIndexed { index, sim -> sim.selected = index == position }
            adapter.notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NumberRowBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.number_row, parent, false))
        return NumberViewHolder(
            this,
            binding
        )
    }
}
