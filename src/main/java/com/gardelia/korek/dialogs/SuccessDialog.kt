/*
 * Shows a success message as an AlertDialog built around a view binding, and fills its title, icon
 * and message from the fragment arguments. onCreateDialog creates the binding and the dialog.
 * onViewCreated then fills the binding's views, and onDestroyView clears the binding so that later
 * binding?. calls do nothing. A dismissable flag is read from the arguments in three places: it
 * decides whether the dialog can be cancelled, whether touching outside cancels it, and whether
 * onDismiss reaches the base class.
 */
package com.gardelia.korek.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gardelia.korek.R
import com.gardelia.korek.databinding.DialogSuccessBinding
import listeners.PropertyRef
import app.listeners.SwitchClickListener
import app.locale.UiHelpers

class SuccessDialog : DialogFragment() {
    var presenter: PropertyRef? = null
    var binding: DialogSuccessBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogSuccessBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding!!.root)
            .create()
        // When arguments are null, the safe call yields null and null == true is false, so a
        // dialog with no arguments is not dismissable. Arguments that lack the key default to
        // true.
        val isDismissable = arguments?.getBoolean("ARG_Dismissable", true) == true
        setCancelable(isDismissable)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_success, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Dismisses only when the arguments mark the dialog as dismissable
    override fun onDismiss(dialog: DialogInterface) {
        val isDismissable = arguments?.getBoolean("ARG_Dismissable", true) == true
        if (isDismissable) {
            super.onDismiss(dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            title.apply {
                val titleStr = arguments?.getString("ARG_TITLE")
                if (!titleStr.isNullOrEmpty()) {
                    UiHelpers.show(this)
                    text = titleStr
                } else {
                    UiHelpers.hide(this)
                }
            }
            // Bundle.getInt returns 0 for a missing key, so in that case 0 is passed as the
            // resource id.
            arguments?.let { image.setImageResource(it.getInt("ARG_ICON")) }
            val bundleName = arguments?.getCharSequence("ARG_BUNDLE_NAME")
            // A missing name becomes an empty string, so the message text is set to empty rather
            // than left at its layout text.
            val spString = SpannableString(bundleName ?: "")
            message.text = spString
            UiHelpers.setClickListenerSafe(close, SwitchClickListener(3, this@SuccessDialog))

            val isDismissable = arguments?.getBoolean("ARG_Dismissable", true) == true
            if (isDismissable) {
                dialog?.setCanceledOnTouchOutside(isDismissable)
            }
        }
    }
}
