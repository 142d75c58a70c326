/*
 * Asks the user to confirm logging out, shows a message that names the device with the name
 * enlarged, and reports the choice to confirmDialogInterface. The binding is created in
 * onCreateDialog and used by onViewCreated, which builds the styled message and wires both
 * buttons; onDestroyView clears it. The device name comes from the deviceName argument when
 * present, otherwise from DeviceNameProvider.
 */
package com.gardelia.korek.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.listeners.DialogCallback
import app.locale.UiHelpers

import com.gardelia.korek.R
import com.gardelia.korek.databinding.DialogConfirmLogoutBinding

import device.DeviceNameProvider

class LogoutConfirmationDialog : DialogFragment() {

    private var binding: DialogConfirmLogoutBinding? = null
    var confirmDialogInterface: DialogCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogConfirmLogoutBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireContext())
            .setView(binding?.root)
            .create()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view =
            inflater.inflate(R.layout.dialog_confirm_logout, container, false)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deviceName = if (arguments?.getString("deviceName") != null) {
            arguments?.getString("deviceName").toString()
        } else {
            DeviceNameProvider.deviceName()
        }

        val style = RelativeSizeSpan(1.5f)
        val spannableDeviceName = SpannableString(deviceName)
        spannableDeviceName.setSpan(style, 0, spannableDeviceName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The name is formatted into the desc string and then located again, so that only its
        // characters get the 1.5x RelativeSizeSpan.
        val message = getString(R.string.desc, deviceName)
        val spannableMessage = SpannableString(message)
        // indexOf finds the first match. For the message "Log out from Pixel?" and the name
        // "Pixel", nameStart is 13 and the span covers 13 to 18. A result of -1, when the text
        // does not contain the name, leaves the message unstyled.
        val nameStart = message.indexOf(deviceName)
        if (nameStart >= 0) {
            spannableMessage.setSpan(style, nameStart, nameStart + deviceName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding?.messageView?.text = spannableMessage

        binding?.let {
            UiHelpers.applyLayoutDirection(it.root)
            // Each button tells the listener its choice, then dismisses.
            UiHelpers.setClickListenerSafe(it.confirm) {
                confirmDialogInterface?.onConfirm()
                // The callback runs before the dismiss; with no callback set, each button only
                // closes the dialog.
                dialog?.dismiss()
            }
            UiHelpers.setClickListenerSafe(it.cancel) {
                confirmDialogInterface?.onCancel()
                dialog?.dismiss()
            }
        }
    }
}
