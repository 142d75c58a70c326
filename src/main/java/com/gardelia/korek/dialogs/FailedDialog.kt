/*
 * Shows a failure dialog with an optional title, message and icon taken from the arguments, plus a
 * close button. onCreateDialog inflates the binding as the AlertDialog content, onViewCreated
 * fills it, and onDestroyView clears it. Closing calls the optional listener's onClose and then
 * dismisses. ARG_Dismissable, defaulting to true, sets cancelability and decides whether onDismiss
 * reaches the superclass.
 */
package com.gardelia.korek.dialogs

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gardelia.korek.R
import com.gardelia.korek.databinding.DialogFailedBinding
import app.listeners.FailedDialogCallback
import app.locale.UiHelpers

class FailedDialog : DialogFragment() {

    var listener: FailedDialogCallback? = null

    /**
     * This has the same effect as assigning listener directly.
     */
    fun setInteraction(interaction: FailedDialogCallback) { listener = interaction }
    private var binding : DialogFailedBinding? = null

    // Add the function to create and set up the dialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogFailedBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireContext())
            .setView(binding!!.root)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_failed, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
                // Each text is set only when its key is present, so otherwise the layout's
                // defaults remain.
                arguments?.getString(ARG_BUNDLE_NAME)?.let {
                    messageView.text = it ?: return@apply
                }
            // getInt returns 0 for a missing key, so setImageResource runs whenever an arguments
            // Bundle exists.
            arguments?.getInt(ARG_ICON)?.let {
                imageView.setImageResource(it ?: return@apply)
            }
            arguments?.getString(ARG_TITLE)?.let {
                titleView.text = it ?: return@apply
            }

            UiHelpers.setClickListenerSafe(close) {
                listener?.onClose()
                dismiss()
            }
        }
        // This sits outside the apply, so it runs even when binding is null. A missing key means
        // cancelable, and a missing Bundle means non-cancelable.
        isCancelable = arguments?.getBoolean(ARG_Dismissable, true) ?: false
        if (arguments?.getBoolean(ARG_Dismissable, true) == true){
            dialog?.setCanceledOnTouchOutside(true)
        }
    }

    // A dialog opened as non-dismissable ignores dismiss requests
    override fun onDismiss(dialog: DialogInterface) {
        // Without arguments the check fails and super.onDismiss is not called.
        if (arguments?.getBoolean(ARG_Dismissable, true) == true)
            super.onDismiss(dialog)
    }

    companion object {
        /**
         * This key's value is shown as the message text.
         */
        const val ARG_BUNDLE_NAME = "ARG_BUNDLE_NAME"
        const val ARG_ICON = "ARG_ICON"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_Dismissable = "ARG_Dismissable"
    }
}
