/*
 * A bottom sheet with a number field, a pin field, a contact-select button and an action button.
 * Its text watchers are attached in onStart and removed in onStop, so they react to typing only
 * while the sheet is started. Clicks on the two buttons go to WalletSheetClickListener objects,
 * each given the sheet and its own index.
 */
package com.gardelia.korek.mainPage.otherFragments.balance.add

import addbalance.WalletSheetClickListener
import addbalance.WalletSheetTextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.FragmentViewBindingDelegate
import com.gardelia.korek.R
import com.gardelia.korek.databinding.BottomSheetNasswalletBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.locale.setClickListenerSafe as safeClicker

class NassWalletBottomSheet : BottomSheetDialogFragment() {

  /**
   * The watchers are built once per fragment, so the same objects that onStart adds are the ones
   * onStop removes.
   */
  val viewBinding by FragmentViewBindingDelegate(BottomSheetNasswalletBinding::class.java, this)
  private val voucherWatcher = WalletSheetTextWatcher(this, 1)
  private val msisdnWatcher = WalletSheetTextWatcher(this, 0)

  override fun getTheme() = R.style.RoundedBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_nasswallet, container, false)
    }

  override fun onStart() {
    super.onStart()
    // Adding here without the matching removal in onStop would stack a duplicate watcher on each
    // restart.
    viewBinding.etNumber.addTextChangedListener(msisdnWatcher)
    viewBinding.etPin.addTextChangedListener(voucherWatcher)
  }

  override fun onStop() {
    viewBinding.etNumber.removeTextChangedListener(msisdnWatcher)
    viewBinding.etPin.removeTextChangedListener(voucherWatcher)
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewBinding.contactSelect safeClicker WalletSheetClickListener(this, 0)
    viewBinding.actionBtn safeClicker WalletSheetClickListener(this, 1)
  }


}
