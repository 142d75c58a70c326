/*
 * A bottom sheet for transferring balance whose confirm button hands off to a ClickDispatcher. The
 * amount is kept in a companion field that every instance of the sheet shares, and it is read
 * through amount.
 */
package com.gardelia.korek.mainPage.otherFragments.balance.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.FragmentViewBindingDelegate
import app.tasks.ClickDispatcher
import com.gardelia.korek.R
import com.gardelia.korek.databinding.BottomSheetTransferBalanceBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.locale.setClickListenerSafe as safeClicker

class TransferBalanceBottomSheet : BottomSheetDialogFragment() {

  val binding by FragmentViewBindingDelegate(BottomSheetTransferBalanceBinding::class.java, this)

  override fun getTheme() = R.style.RoundedBottomSheetDialogTheme

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.bottom_sheet_transfer_balance, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The amount is cleared on each new view, so an amount left by an earlier sheet is not read
    // again.
    pendingAmount = ""
    binding.confirm safeClicker ClickDispatcher(5, this)
  }

  companion object {
    /**
     * A companion var lasts as long as the process and is shared by all instances of the sheet.
     */
    var pendingAmount = ""

    /** The amount the sheet's confirm button left for the transfer. */
    val amount get() = pendingAmount
  }

}
