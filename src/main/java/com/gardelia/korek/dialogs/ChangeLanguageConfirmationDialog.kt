/*
 * Shows a confirm-or-cancel dialog whose message is a fixed label followed by the value passed
 * under ARG_NEW_LANGUAGE. onCreateDialog inflates the binding and makes its root the AlertDialog's
 * content. onViewCreated then fills that binding's title and message, applies layout direction and
 * wires both buttons. Each button notifies the optional listener first and then dismisses.
 */
package com.gardelia.korek.dialogs

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gardelia.korek.R
import com.gardelia.korek.databinding.DialogConfirmLogoutBinding
import app.listeners.DialogCallback
import app.locale.UiHelpers

class ChangeLanguageConfirmationDialog : DialogFragment() {

    var listener: DialogCallback? = null
    /**
     * This is set in onCreateDialog and cleared in onDestroyView, and later uses go through safe
     * calls, so nothing is touched while it is null.
     */
    private var binding : DialogConfirmLogoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    // Add the function to create and set up the dialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogConfirmLogoutBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireContext())
            .setView(binding!!.root)
            .create()
    }

    /**
     * This inflates a second copy of the same layout; the text and click listeners below go to the
     * views held in binding, which are the ones inside the AlertDialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_confirm_logout, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lang =
            arguments?.getString(ARG_NEW_LANGUAGE)

        // For a value "X" the message reads label + " X"; if the key is missing, StringBuilder
        // appends the text "null".
        var output = StringBuilder(getString(R.string.label_change_your_language_message))
        output.append(" ")
        output.append(lang)
        binding?.messageView?.text = output.toString()
        binding?.apply {
            UiHelpers.applyLayoutDirection(root)

            titleView.text = (getString(R.string.label_change_your_language))
            // With no listener set, either button only dismisses.
            UiHelpers.setClickListenerSafe(confirm) {
                listener?.onConfirm()
                dismiss()
            }
            UiHelpers.setClickListenerSafe(cancel) {
                listener?.onCancel()
                dismiss()
            }
        }
    }

    companion object {
        const val ARG_NEW_LANGUAGE = "ARG_NEW_LANGUAGE"
    }
}
