/*
 * Shows a map info bottom sheet with a direction button, a dismiss button and a text that can come
 * from an optional StoreInfoInteraction. Both buttons get throttled MapInfoClickListener
 * instances, told apart by index 0 for direction and 1 for dismiss. The interaction is read only
 * once, in onViewCreated, so it has to be assigned before the view is created; assigning it later
 * changes nothing on screen.
 */
package com.gardelia.korek.mainPage.bottomsheet.map_info_bottomsheet

import com.gardelia.korek.utils.viewBinding
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardelia.korek.R
import com.gardelia.korek.databinding.BottomSheetMapInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.locale.UiHelpers
import app.mapinfo.MapInfoClickListener
import interactions.StoreInfoInteraction

class MapInfoBottomSheet : BottomSheetDialogFragment() {
    var interaction: StoreInfoInteraction? = null
    val binding: BottomSheetMapInfoBinding by viewBinding()
    override fun getTheme() = R.style.TransparentDialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_map_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiHelpers.applyLayoutDirection(binding.root)
        UiHelpers.setOnClickListenerActionThrottle(binding.direction, MapInfoClickListener(this,0))
        // Registering dismiss as the action lets the listener close this sheet. With no
        // interaction, nothing is registered and the layout's own text stays.
        interaction?.setAction {
            dismiss()
        }
        // A null message also keeps the layout's text, even when an interaction is set.
        interaction?.getMessage()?.let {
            binding.text.setText(it)
        }
        UiHelpers.setOnClickListenerActionThrottle(binding.dismiss, MapInfoClickListener(this,1))
    }

    /** Opens the dialler with the store's number filled in. */
    fun onCallClick(number: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
