/*
 * Shows a configurable confirm dialog whose title, message, button labels, image, rating, points
 * and styling come from the fragment's arguments under the companion keys. onCreateDialog inflates
 * the binding and uses its root as the AlertDialog content, and onViewCreated fills those views in
 * one pass; onDestroyView clears the binding. Both buttons call the optional listener and then
 * dismiss. ARG_Dismissable, read with a default of true, controls back-press cancelling,
 * outside-touch cancelling and whether onDismiss reaches the superclass.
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
import com.gardelia.korek.databinding.DialogPurchasePointsBinding
import app.image.loadImage as load
import app.listeners.DialogCallback
import app.text.DrawableUtils
import app.text.NetCryptoUtils
import app.locale.UiHelpers

class ConfirmationDialog : DialogFragment() {

    var listener: DialogCallback? = null

    /**
     * Java callers see this setter as setConfirmDialogCallback, and it assigns the same listener
     * as the property.
     */
    @JvmName("setConfirmDialogCallback")
    fun setConfirmDialogInterface(callback: DialogCallback) { listener = callback }
    private var binding : DialogPurchasePointsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    // Add the function to create and set up the dialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogPurchasePointsBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireContext())
            .setView(binding!!.root)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_purchase_points, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            val msg = arguments?.getString(ARG_DESCRIPTION)
            message.text = msg
            val isArabic = NetCryptoUtils.isRtlLanguage()
            // The title stays right-to-left-aware in both branches; only the message follows the language
            if (isArabic) {
                title.textDirection = View.TEXT_DIRECTION_ANY_RTL
                message.textDirection = View.TEXT_DIRECTION_ANY_RTL
            } else {
                title.textDirection = View.TEXT_DIRECTION_ANY_RTL
                message.textDirection = View.TEXT_DIRECTION_INHERIT
            }
            title.text = arguments?.getString(ARG_TITLE)
            confirm.apply {
                // Without ARG_OKBTN the apply block returns early and the layout's own label
                // stays.
                this.text = arguments?.getString(ARG_OKBTN) ?: return@apply
            }
            cancel.apply {
                // The cancel button is made visible only when ARG_CANCELBTN is supplied; otherwise
                // its layout visibility is kept.
                arguments?.getString(ARG_CANCELBTN)?.let {
                    UiHelpers.show(this)
                    this.text = it ?: return@apply
                }
            }

            // getInt yields 0 for a missing key, so this runs whenever an arguments Bundle exists;
            // an ARG_URL load below then targets the same image view.
            arguments?.getInt(ARG_IMAGE)?.let {
                image.setImageResource(it)
            }
            arguments?.getString(ARG_URL)?.let {
                image.load(it, placeHolderDrawable = R.drawable.error_image)
            }
            rating.apply {
                UiHelpers.setVisible(this, arguments?.getBoolean(ARG_SHOW_RATING) == true)
                // showRating runs even when the view is hidden. A missing ARG_RATING reads as 0.0f
                // and gives "0.0", and with no arguments at all the string is "null". Because the
                // elvis binds tighter than ==, isBlueSection is true only when the flag is stored
                // as true.
                showRating(
                    rating = arguments?.getFloat(ARG_RATING).toString(),
                    isBlueSection = arguments?.getBoolean(ARG_IS_BLUE_SECTION, false) ?: false == true
                )
            }

            // The image's padding is cleared only when the flag is explicitly true.
            if (arguments?.getBoolean(ARG_REMOVE_PADDING, false) == true) {
                image.setPadding(0, 0, 0, 0)
            }
            // The points view is shown only when ARG_POINTS is present.
            arguments?.getString(ARG_POINTS)?.let {
                points.apply {
                    UiHelpers.show(this)
                    text = it ?: return@apply
                }
            }
            // Blue sections get the solid rounded background, and all others, including a missing
            // flag, get the gradient one.
            if (arguments?.getBoolean(ARG_IS_BLUE_SECTION, false) == true){
                confirm.background = DrawableUtils.getDrawable(resources, R.drawable.button_primary_rounded)
            }else {
                confirm.background = DrawableUtils.getDrawable(resources, R.drawable.gradient_button_primary_rounded)
            }

            UiHelpers.setClickListenerSafe(confirm){
                listener?.onConfirm()
                dismiss()
            }
            UiHelpers.setClickListenerSafe(cancel){
                listener?.onCancel()
                dismiss()
            }
            // A missing key means the dialog is cancelable, while a missing Bundle makes the elvis
            // yield non-cancelable.
            isCancelable = arguments?.getBoolean(ARG_Dismissable, true) ?: false

            // Outside-touch cancelling is switched on only here; otherwise the dialog keeps its
            // prior setting.
            if (arguments?.getBoolean(ARG_Dismissable, true) == true){
                dialog?.setCanceledOnTouchOutside(true)
            }

        }
    }

    // A dialog opened as non-dismissable ignores dismiss requests
    override fun onDismiss(dialog: DialogInterface) {
        // With no arguments Bundle this comparison is false, so super.onDismiss is skipped just as
        // for a non-dismissable dialog.
        if (arguments?.getBoolean(ARG_Dismissable, true) == true)
            super.onDismiss(dialog)
    }

    companion object {
        /**
         * These are the keys of the arguments Bundle, read in onViewCreated and onDismiss.
         */
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
        const val ARG_IMAGE = "ARG_IMAGE"
        const val ARG_URL= "ARG_URL"
        const val ARG_POINTS = "ARG_POINTS"
        const val ARG_RATING = "ARG_RATING"
        const val ARG_SHOW_RATING = "ARG_SHOW_RATING"
        const val ARG_IS_BLUE_SECTION = "ARG_IS_BLUE_SECTION"
        const val ARG_OKBTN = "ARG_OKBTN"
        const val ARG_CANCELBTN = "ARG_CANCELBTN"
        const val ARG_REMOVE_PADDING = "ARG_REMOVE_PADDING"
        const val ARG_Dismissable = "ARG_Dismissable"
    }
}
