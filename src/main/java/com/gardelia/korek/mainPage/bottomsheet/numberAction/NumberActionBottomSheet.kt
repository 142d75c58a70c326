/*
 * Shows a bottom sheet with a title and an action button whose texts come from the fragment
 * arguments, plus a contact select control. Both controls get throttled NumberActionClickListener
 * instances, index 0 for the action button and 1 for contact select, and all of this is set up in
 * onViewCreated after the layout direction is applied.
 */
package com.gardelia.korek.mainPage.bottomsheet.numberAction

import com.gardelia.korek.utils.viewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardelia.korek.R
import com.gardelia.korek.databinding.BottomSheetNumberActionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.locale.UiHelpers
import numberaction.NumberActionClickListener

class NumberActionBottomSheet : BottomSheetDialogFragment() {
    private val binding:BottomSheetNumberActionBinding by viewBinding()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_number_action, container, false)
    }
    override fun getTheme()= R.style.TransparentDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiHelpers.applyLayoutDirection(binding.root)
        // A missing argument bundle or key shows empty text: with no "arg_title", for example, the
        // title is blank.
        binding.title.text = arguments?.getString("arg_title") ?: ""
        binding.actionBtn.text = arguments?.getString("arg_button_text") ?: ""

        UiHelpers.setOnClickListenerActionThrottle(binding.actionBtn, NumberActionClickListener(this,0))

        UiHelpers.setOnClickListenerActionThrottle(binding.contactSelect, NumberActionClickListener(this,1))

    }
}
