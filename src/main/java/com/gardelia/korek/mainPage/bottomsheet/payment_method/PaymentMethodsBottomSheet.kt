/*
 * Shows a bottom sheet that lists payment methods, built from fragment arguments that newInstance
 * writes under the keys in companion C. The fee list is stored as a Gson JSON string and parsed
 * back in onViewCreated, with one LargeButton per method, styled by idMapping and wired to a
 * throttled SwitchClickListener that gets the fee item. The dismissable flag, read in onDismiss,
 * isCancelable and outside touch, decides whether the user can close the sheet.
 */
package com.gardelia.korek.mainPage.bottomsheet.payment_method

import com.gardelia.korek.utils.viewBinding
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees
import com.gardelia.korek.databinding.BottomsheetPaymentMethodBinding
import com.gardelia.korek.databinding.LargeButtonBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import app.esim.payment.IntCallback
import app.esim.payment.PaymentFeesListType
import app.listeners2.SwitchClickListener
import app.locale.UiHelpers

class PaymentMethodsBottomSheet : BottomSheetDialogFragment() {
    private val binding: BottomsheetPaymentMethodBinding by viewBinding()

    var callback: IntCallback? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottomsheet_payment_method, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super.onDismiss runs only when the flag is true or the key is absent, because the
        // default is true. With no arguments at all the test is null == true, so super is skipped.
        if (arguments?.getBoolean(C.KEY_ARGS_DISMISSABLE, true) == true)
            super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiHelpers.applyLayoutDirection(binding.root)
        binding.heading.text = arguments?.getString(C.KEY_ARGS_TITLE) ?: ""
        binding.subtitle.setText(
            SpannableString(
                arguments?.getCharSequence(C.KEY_ARGS_SUBTITLE) ?: ""
            )
        )
        // Without fee data the buttons and the cancel behaviour are left as they are
        val feesString = arguments?.getString(C.KEY_ARGS_PAYMENT_FEES) ?: return
        // A null fees list given to newInstance is stored as the JSON text null, which Gson parses
        // back to null. The actions area is then cleared and left empty.
        val fees: List<PaymentMethodFees>? = feesString.let {
            Gson().fromJson(it, PaymentFeesListType().type)
        }
        // Removes whatever the layout placed in actions, so only the parsed methods show, in list
        // order.
        binding.actions.removeAllViews()
        fees?.forEach { feesItem ->
            LargeButtonBinding.inflate(LayoutInflater.from(context)).apply {
                button.text = feesItem.methodName
                feesItem.idMapping.let { idMapping ->
                    button.apply {
                        // idMapping 1 gets the filled red button with white text. Every other
                        // value gets the red outline with red text.
                        if (idMapping == 1) {
                            this.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            background = resources.getDrawable(R.drawable.btn_error, null)
                            resources.getColorStateList(R.color.red_tint, null)
                                .also { backgroundTintList = it }
                        } else {
                            this.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                            resources.getColorStateList(R.color.red, null)
                                .also { backgroundTintList = it }
                            background = resources.getDrawable(R.drawable.btn_outline, null)
                        }
                    }
                }
                UiHelpers.setOnClickListenerActionThrottle(button, SwitchClickListener(this@PaymentMethodsBottomSheet,1,feesItem))
                (button.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // setMargins takes pixels, so this 16 px top gap looks different on screens of
                    // different density.
                    setMargins(
                        0,
                        16,
                        0,
                        0
                    )
                }
                    .also { button.layoutParams = it }
                binding.actions.addView(root)
            }
        }
        // With no arguments this is false. With arguments but no key it is true, the same default
        // that onDismiss uses.
        isCancelable = arguments?.getBoolean(C.KEY_ARGS_DISMISSABLE, true) ?: false
        // Outside touch is only switched on here. When the flag is false this call is skipped, and
        // isCancelable being false already blocks cancelling.
        if (arguments?.getBoolean(C.KEY_ARGS_DISMISSABLE, true) == true)
            dialog?.setCanceledOnTouchOutside(arguments?.getBoolean(C.KEY_ARGS_DISMISSABLE, true) == true)
    }

    override fun getTheme() = R.style.TransparentDialog

    companion object C {
        /**
         * Each key is taken from PickEasySIMXXI.pickEasyKeys on first use and then kept, even a
         * null one, so later changes to pickEasyKeys are not seen.
         */
        val KEY_ARGS_TITLE by lazy { PickEasySIMXXI.pickEasyKeys?.titleKey }
        val KEY_ARGS_SUBTITLE by lazy { PickEasySIMXXI.pickEasyKeys?.subtitleKey }
        val KEY_ARGS_PAYMENT_FEES by lazy { PickEasySIMXXI.pickEasyKeys?.paymentMethods }
        val KEY_ARGS_DISMISSABLE by lazy { PickEasySIMXXI.pickEasyKeys?.paymentDismissable }

        /** A sheet titled [title] over [subtitle], with one button a method of [fees]. */
        @JvmStatic
        fun newInstance(title: String, subtitle: CharSequence?, fees: List<PaymentMethodFees?>?, dismissable: Boolean = true) =
            PaymentMethodsBottomSheet().apply {
                arguments = android.os.Bundle().apply {
                    putString(KEY_ARGS_TITLE, title)
                    putCharSequence(KEY_ARGS_SUBTITLE, subtitle)
                    putString(KEY_ARGS_PAYMENT_FEES, Gson().toJson(fees))
                    putBoolean(KEY_ARGS_DISMISSABLE, dismissable)
                }
            }
    }
}
