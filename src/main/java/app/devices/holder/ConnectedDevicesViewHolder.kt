package app.devices.holder

import app.core.ui.BaseViewHolder
import app.offers.OfferListItem
import com.gardelia.korek.apis.models.connected_devices.Device
import com.gardelia.korek.databinding.ConnectedDevicesItemBinding

/**
 * One connected device: its model as the label and its last login date below it.
 */
class ConnectedDevicesViewHolder(override val binding: ConnectedDevicesItemBinding) : BaseViewHolder(binding) {
    override fun onBind() {
        val device = (item as OfferListItem).items?.firstOrNull() as Device? ?: return
        binding.labelTextView.text = device.deviceModel
        binding.descriptionTextView.text = device.lastLoginDate
    }
}
