/*
 * Shows a purchase confirmation built around a view binding and sets it up entirely from fragment
 * arguments: title, description, button labels, image resource or URL, rating, points and colour
 * scheme. onCreateDialog creates the binding and the AlertDialog, onViewCreated fills the
 * binding's views, and onDestroyView clears the binding. Each button gets a
 * GiftDialogClickListener bound to this fragment with its own code: 0 for the additional button, 1
 * for confirm and 2 for cancel. The dismissable flag is true unless it is set false or the
 * arguments are absent, and it controls cancelling and whether onDismiss reaches the base class.
 */
package com.gardelia.korek.dialogs.confirmation.buy_gift_offer

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.gift.GiftDialogModel
import com.gardelia.korek.R
import com.gardelia.korek.databinding.DialogPurchasePointsBinding
import app.giftdialog.GiftDialogClickListener
import app.image.ImageHelper as ImageLoader
import app.locale.UiHelpers
import app.text.DrawableUtils
import app.text.NetCryptoUtils

class BuyGiftConfirmationDialog : DialogFragment() {
    var viewModel: GiftDialogModel? = null
    var binding: DialogPurchasePointsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogPurchasePointsBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireContext())
            .setView(binding!!.root)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_purchase_points, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Dismisses only when the arguments mark the dialog as dismissable
    override fun onDismiss(dialog: DialogInterface) {
        // With no arguments this is null == true, which is false, so the dismissal is swallowed.
        val isDismissable = arguments?.getBoolean("ARG_Dismissable", true) == true
        if (isDismissable) {
            super.onDismiss(dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {


            // Handle description and title
            val subTitle = arguments?.getString("ARG_DESCRIPTION")
            message.apply {
                text = subTitle
            }

            // Title always allows RTL; the description only does so for an RTL locale
            val isRtl = NetCryptoUtils.isRtlLanguage()
            if (isRtl) {
                title.textDirection = View.TEXT_DIRECTION_ANY_RTL
                message.textDirection = View.TEXT_DIRECTION_ANY_RTL
            } else {
                title.textDirection = View.TEXT_DIRECTION_ANY_RTL
                message.textDirection = View.TEXT_DIRECTION_INHERIT
            }
            title.text = arguments?.getString("ARG_TITLE")

            // Handle buttons
            arguments?.getString("ARG_OKBTN")?.let {
                confirm.text = it
            }
            // The elvis branch hides the button only when the arguments or the string are missing.
            // Otherwise let returns the non-null view from apply, so a button that was shown is
            // never hidden here.
            arguments?.getString("ARG_ADDITIONAL_BUTTON")?.let { buttonText ->
                additionalButton.apply {
                    UiHelpers.setClickListenerSafe(this, GiftDialogClickListener(this@BuyGiftConfirmationDialog, 0))
                    UiHelpers.show(this)
                    text = buttonText
                }
            }
                ?: UiHelpers.hide(additionalButton)


            // With no label, cancel keeps its layout visibility and text, yet it still receives
            // its click listener below.
            arguments?.getString("ARG_CANCELBTN")?.let {
                UiHelpers.show(cancel)
                cancel.text = it
            }

            // Load image from resources or URL
            arguments?.let { image.setImageResource(it.getInt("ARG_IMAGE")) }
            // This runs after the resource image is set, so a URL takes over the image.
            // R.drawable.offer is passed along to ImageLoader.load.
            arguments?.getString("ARG_URL")?.let { url ->
                ImageLoader.load(
                    image,
                    url,
                    R.drawable.offer
                )
            }

            // Handle rating visibility and value
            rating.apply {
                val isVisibleRating = arguments?.getBoolean("ARG_SHOW_RATING") == true
                UiHelpers.setVisible(this, isVisibleRating)
                // The local rating only shadows the view's name, and showRating is still called on
                // the view. A stored 4.5f gives "4.5", a missing key gives "0.0", and absent
                // arguments give the string "null".
                val rating = arguments?.getFloat("ARG_RATING").toString()
                // The same blue-section flag also picks the button backgrounds below.
                val isBlueSection =
                    arguments?.getBoolean("ARG_IS_BLUE_SECTION", false) == true
                showRating(rating, isBlueSection)
            }

            // Apply padding if needed
            if (arguments?.getBoolean("ARG_REMOVE_PADDING", false) == true) {
                image.setPadding(0, 0, 0, 0)
            }

            // Load points value if available
            arguments?.getString("ARG_POINTS")?.let { pointsText ->
                points.apply {
                    UiHelpers.show(this)
                    text = pointsText
                }
            }

            // Handle backgrounds based on the blue section state
            if (arguments?.getBoolean("ARG_IS_BLUE_SECTION", false) == true) {
                confirm.background =
                    DrawableUtils.getDrawable(resources, R.drawable.black_button)
                additionalButton.background =
                    DrawableUtils.getDrawable(resources, R.drawable.black_button)
            } else {
                confirm.background =
                    DrawableUtils.getDrawable(resources, R.drawable.pink_button)
                additionalButton.background =
                    DrawableUtils.getDrawable(resources, R.drawable.pink_button)
            }

            // Button click listeners
            UiHelpers.setClickListenerSafe(confirm, GiftDialogClickListener(this@BuyGiftConfirmationDialog, 1))


            UiHelpers.setClickListenerSafe(cancel, GiftDialogClickListener(this@BuyGiftConfirmationDialog, 2))

            // Handle dialog dismissability
            val isDismissable = arguments?.getBoolean("ARG_Dismissable", true) == true
            // Cancelability is set here, after the view exists. Touch-outside cancelling is
            // switched on only for a dismissable dialog; otherwise it is not touched.
            setCancelable(isDismissable)
            if (isDismissable) {
                dialog?.setCanceledOnTouchOutside(isDismissable)
            }
        }
    }

}
