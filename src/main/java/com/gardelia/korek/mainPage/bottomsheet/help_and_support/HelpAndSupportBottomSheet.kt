/*
 * Shows a help and support bottom sheet whose email and phone rows each get a throttled
 * SupportContactClickListener, told apart by index 0 for email and 1 for phone. The layout is
 * inflated in onCreateView, and binding is only read from onViewCreated on, where the layout
 * direction is applied before the listeners are attached.
 */
package com.gardelia.korek.mainPage.bottomsheet.help_and_support

import com.gardelia.korek.utils.viewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardelia.korek.R
import com.gardelia.korek.databinding.BottomSheetHelpSupportBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.locale.UiHelpers
import ui.helpsupport.SupportContactClickListener
import support.SupportInteraction

class HelpAndSupportBottomSheet : BottomSheetDialogFragment() {
    private val binding:BottomSheetHelpSupportBinding by viewBinding()
    var supportActions: SupportInteraction? = null
    /**
     * Same effect as assigning supportActions directly.
     */
    fun setInteraction(interaction: SupportInteraction) { supportActions = interaction }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_help_support, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiHelpers.applyLayoutDirection(binding.root)
        UiHelpers.setOnClickListenerActionThrottle(binding.emailInfoLayout, SupportContactClickListener(this,0))
        UiHelpers.setOnClickListenerActionThrottle(binding.phoneInfoLayout, SupportContactClickListener(this,1))
    }
    /**
     * Every sheet in these files uses this same TransparentDialog theme.
     */
    override fun getTheme() = R.style.TransparentDialog

}
