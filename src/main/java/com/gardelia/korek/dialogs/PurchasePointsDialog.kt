/*
 * Shows a two-button dialog whose message is the desc2 string formatted with two fixed values.
 * onCreateDialog inflates the view binding and wraps it in an AlertDialog, onViewCreated fills the
 * message through that binding, and onDestroyView clears it.
 */
package com.gardelia.korek.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.locale.UiHelpers

import com.gardelia.korek.R
import com.gardelia.korek.databinding.DialogPurchasePointsBinding

class PurchasePointsDialog : DialogFragment() {

    private var binding: DialogPurchasePointsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is built here because DialogFragment calls onCreateDialog before
        // onViewCreated, which reads it.
        binding = DialogPurchasePointsBinding.inflate(layoutInflater)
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

        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {

            // desc2 takes two format arguments, and both are filled with the same literal.
            val desc2 = getString(R.string.desc2, "Adf", "Adf")
            binding?.message?.text = desc2

            UiHelpers.setClickListenerSafe(confirm) {
            }
            UiHelpers.setClickListenerSafe(cancel) {
            }
        }
    }
}
