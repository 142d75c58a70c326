/*
 * Shows a confirmation dialog whose message is a fixed string resource and whose confirm and
 * cancel buttons both close it. onCreateDialog inflates the view binding and hands its root to an
 * AlertDialog. onViewCreated then sets the message and wires the buttons through that binding, and
 * onDestroyView drops it.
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

class LoginConfirmationDialog : DialogFragment() {

    private var binding: DialogConfirmLogoutBinding? = null
    var listener: DialogCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment calls onCreateDialog before onViewCreated, so the binding is ready when
        // onViewCreated reads it.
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
            inflater.inflate(R.layout.dialog_confirm_login, container, false)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the binding's views be released; any later binding?. call
        // then does nothing.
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

        binding?.messageView?.text = getString(R.string.login_confirmation_desc)

        binding?.let {
            // The direction is applied to the root, so it reaches the message and both buttons.
            UiHelpers.applyLayoutDirection(it.root)
            UiHelpers.setClickListenerSafe(it.confirm) {
                // Both buttons close the dialog through the dialog instance rather than the
                // fragment's dismiss().
                dialog?.dismiss()
            }
            UiHelpers.setClickListenerSafe(it.cancel) {
                dialog?.dismiss()
            }
        }
    }
}
