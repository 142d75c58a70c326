/*
 * Shows connected devices as rows of a RecyclerView: update replaces the whole list, wrapping each
 * Device in its own OfferListItem, and the binding methods hand each item to a
 * ConnectedDevicesViewHolder built from the connected devices row layout.
 */
package app.devices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.offers.OfferListItem
import app.core.ui.BaseViewHolder
import app.devices.holder.ConnectedDevicesViewHolder
import devices.ConnectedDevicesInteraction
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.connected_devices.Device
import com.gardelia.korek.databinding.ConnectedDevicesItemBinding

class ConnectedDevicesAdapter(private val interaction: ConnectedDevicesInteraction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<OfferListItem>()

    override fun getItemCount() = items.size

    /** Shows these devices in place of the listed ones, one row each. */
    fun update(devices: List<Device>) {
        items.clear()
        // Each device gets its own single-element list and the number 1 as first argument, so
        // three devices give three rows.
        devices.forEach { items.add(OfferListItem(1, arrayListOf(it))) }
        // The whole list is swapped, so every row is redrawn rather than diffed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(items[position])
    }

    /**
     * viewType is not consulted; every row uses the same layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = ConnectedDevicesItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.connected_devices_item,
                parent,
                false
            )
        )
        return ConnectedDevicesViewHolder(v)
    }
}
