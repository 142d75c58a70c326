/*
 * Shows a voucher code entry with a redeem button, built as an AlertDialog around a view binding.
 * A text watcher created with the fragment is attached to the code input in onStart and detached
 * in onStop. The redeem button gets a SwitchClickListener that holds this fragment, code 3 and the
 * binding. The dismissable flag is read from the ARS_DISMISS key, not the key the other dialogs
 * use.
 */
package com.gardelia.korek.dialogs.redeem.voucher

import app.listeners2.SwitchClickListener
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gardelia.korek.R
import com.gardelia.korek.databinding.DialogRedeemVoucherBinding
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.material.textfield.v_2
import app.locale.UiHelpers

class RedeemVoucherDialog : DialogFragment() {
    var tracker: c0_2? = null
    var binding: DialogRedeemVoucherBinding? = null

    val textWatcher = v_2(15, this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogRedeemVoucherBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireContext())
            .setView(binding!!.root)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_redeem_voucher, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Dismisses only when the arguments mark the dialog as dismissable
    override fun onDismiss(dialog: DialogInterface) {
        // Absent arguments make this false, so the dismissal is swallowed. Arguments without the
        // key make it true.
        val isDismissable = arguments?.getBoolean("ARS_DISMISS", true) == true
        if (isDismissable) {
            super.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairing this with onStop keeps exactly one registration per start; without the removal,
        // each restart would add the same watcher again. onStop runs before onDestroyView, so the
        // binding is still set when the watcher is removed.
        binding?.codeInput?.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding?.codeInput?.removeTextChangedListener(textWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            UiHelpers.setClickListenerSafe(redeem, SwitchClickListener(this@RedeemVoucherDialog, 3, this))

            val isDismissable = arguments?.getBoolean("ARS_DISMISS", true) == true
            setCancelable(isDismissable)
            if (isDismissable) {
                dialog?.setCanceledOnTouchOutside(isDismissable)
            }
        }
    }
}
