/*
 * A bottom sheet for entering a scratch card number. The field is prefilled from the fragment's
 * arguments, and the confirm button hands off to a ClickDispatcher. A KeyboardHeightPopup is built
 * with the view, and its layout listener is registered in onResume and removed in onPause, so it
 * only listens while the sheet is in front.
 */
package com.gardelia.korek.mainPage.otherFragments.balance.add

import addbalance.InstallListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.FragmentViewBindingDelegate
import app.handlers.CallbackDispatcher
import app.tasks.ClickDispatcher
import com.gardelia.korek.R
import com.gardelia.korek.databinding.BottomSheetScratchCardBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.locale.setClickListenerSafe as safeClicker
import app.ui.layout.KeyboardHeightPopup

class RechargeScratchCardBottomSheet : BottomSheetDialogFragment() {

    val binding by FragmentViewBindingDelegate(BottomSheetScratchCardBinding::class.java, this)

  var keyboardHelper: KeyboardHeightPopup? = null
  var scratchCardViewModel: InstallListener? = null

  override fun getTheme() = R.style.RoundedBottomSheetDialogTheme

    /**
     * Sets only the bottom margin of the spacer and zeroes the other three. Nothing happens if the
     * spacer's params are not MarginLayoutParams.
     */
    fun setSpaceBottomMargin(margin: Int) {
      val holdView = binding.space

      if (holdView.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = holdView.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(0, 0, 0, margin)
        // Changing the params in place does not relayout the view by itself, so a new layout is
        // asked for.
        holdView.requestLayout()

      }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_scratch_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
      keyboardHelper = KeyboardHeightPopup(
        requireContext(),
        activity?.windowManager,
        binding.root,
        CallbackDispatcher(4, this)
      )
      // A missing argument or bundle gives an empty string, so the field starts empty instead of
      // showing null.
      val scratchCardNumber = arguments?.getString("ARG_VOUCHER_NUMBER").orEmpty()
      binding.input.setText(scratchCardNumber)
    binding.confirm safeClicker ClickDispatcher(4, this)




  }
    override fun onResume() {
      super.onResume()
      // Runs only when the helper and its layout exist. The same layoutListener object is passed
      // to the removal in onPause, so that removal matches this add.
      keyboardHelper?.let {
        it.layout?.let { layout ->
          layout.viewTreeObserver?.addOnGlobalLayoutListener(it.layoutListener)
        }
      }
    }

    override fun onPause() {
      super.onPause()
      keyboardHelper?.let {
        it.layout?.let { layout ->
          layout.viewTreeObserver?.removeOnGlobalLayoutListener(it.layoutListener)
        }
      }
    }
}
