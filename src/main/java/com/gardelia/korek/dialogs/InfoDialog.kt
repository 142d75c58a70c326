/*
 * Shows an informational dialog whose title, icon and message come from the fragment arguments,
 * with an optional HTML message and a close button. onCreateDialog inflates the view binding and
 * wraps its root in an AlertDialog. onViewCreated later fills that binding, so the binding has to
 * exist before the view callbacks run. The ARG_Dismissable flag is read in three places: it sets
 * isCancelable, it turns on outside-touch cancel, and it decides whether onDismiss hands off to
 * DialogFragment.
 */
package com.gardelia.korek.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.locale.UiHelpers

import com.gardelia.korek.R
import com.gardelia.korek.databinding.DialogInfoBinding

class InfoDialog : DialogFragment() {

    private var binding: DialogInfoBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogInfoBinding.inflate(layoutInflater)
        val alertDialogBuilder =
            AlertDialog.Builder(requireContext()).setView(binding?.root).create()

        // A missing key reads as true, but a missing arguments bundle makes the whole expression
        // false, so the dialog is then not cancelable.
        val shouldDismiss = arguments?.getBoolean("ARG_Dismissable", true) == true

        // Set cancelable behavior
        isCancelable = shouldDismiss

        return alertDialogBuilder

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view =
            inflater.inflate(R.layout.dialog_info, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Check the ARG_Dismissable argument before dismissing
        if (arguments?.getBoolean("ARG_Dismissable", true) == true) {
            super.onDismiss(dialog)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            val title = arguments?.getString("ARG_TITLE")
            binding?.title?.text = title
            arguments?.run {
                binding?.image?.setImageResource(getInt("ARG_ICON"))
            }
            val message = arguments?.getString("ARG_BUNDLE_NAME") ?: ""
            binding?.message?.text = message
            // The plain ARG_BUNDLE_NAME text is set first. When ARG_IS_HTML is true it is replaced
            // by text parsed from ARG_HTML_DESCRIPTION.
            if (arguments?.getBoolean("ARG_IS_HTML") == true) {
                binding?.message?.text =
                    Html.fromHtml(arguments?.getString("ARG_HTML_DESCRIPTION"), Html.FROM_HTML_MODE_LEGACY)
            }
            val dismissable = arguments?.getBoolean("ARG_Dismissable", true) ?: false
            // Outside-touch cancel is only ever switched on here; a false flag leaves the dialog's
            // setting untouched.
            if (dismissable) {
                dialog?.setCanceledOnTouchOutside(dismissable)
            }
            UiHelpers.setClickListenerSafe(close) {
                dismiss()
            }
        }
    }
}
