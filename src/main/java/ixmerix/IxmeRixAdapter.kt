/*
 * Shows IxmeRixModel entries as RecyclerView rows. Each row is inflated from offer_history_row and
 * bound through IxmeRixRowBinding. The model's name, date and amount strings are copied into the
 * row's text views.
 */
package ixmerix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ixmerix.IxmeRixModel
import com.gardelia.korek.databinding.IxmeRixRowBinding

class IxmeRixAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the RecyclerView asks for the count, or the lateinit access throws.
     */
    lateinit var items: List<IxmeRixModel?>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IxmeRixViewHolder).apply {
            // A null entry matches no branch, so its row's text is left untouched.
            when (val item = items[position]) {
                is IxmeRixModel -> binding.apply {
                    status.text = item.name
                    currency.text = item.date
                    date.text = item.amount
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IxmeRixViewHolder(
            IxmeRixRowBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.offer_history_row,
                    parent,
                    false
                )
            )
        )
    }
}
