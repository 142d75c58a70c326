/*
 * Bottom sheet asking the user to confirm logging out a device, with that device's name marked at
 * 1.5 times size inside the message. The name comes from the deviceName argument, or from
 * DeviceNameProvider when that argument is missing. The logout button goes to a ClickDispatcher
 * built around this fragment.
 */
package com.gardelia.korek.mainPage.bottomsheet.confirmlogout

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.t_2
import com.gardelia.korek.R
import com.gardelia.korek.databinding.BottomsheetConfirmLogoutBinding
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.locale.applyLayoutDirection
import app.locale.setClickListenerSafe
import device.DeviceNameProvider

class ConfirmLogoutBottomSheet : BottomSheetDialogFragment() {

    private val binding: BottomsheetConfirmLogoutBinding by t_2(BottomsheetConfirmLogoutBinding::class.java, this)

    var logoutHandler: c0_2? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout without attaching it to the container; the parent attaches it.
        return inflater.inflate(R.layout.bottomsheet_confirm_logout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument wins whenever it is present; only when it is missing is the provider's name
        // used.
        val deviceName = if(arguments?.getString("deviceName")!=null) arguments?.getString("deviceName").toString() else DeviceNameProvider.deviceName()
        val nameString = SpannableString(deviceName)
        nameString.setSpan(RelativeSizeSpan(1.5f), 0, nameString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.message.text = getString(R.string.device_logout_message, nameString)
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyLayoutDirection()

        // Logs out through the handler's profile page; the answer ends the session (ClickDispatcher 25).
        binding.logout.setClickListenerSafe(app.tasks.ClickDispatcher(25, this))
    }

    override fun getTheme() = R.style.TransparentBottomSheetDialog
}
