/*
 * Clears the error label under one bottom-sheet field as soon as that field's text changes.
 */
package addbalance

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.gardelia.korek.mainPage.otherFragments.balance.add.NassWalletBottomSheet

class WalletSheetTextWatcher(
    private val binding: NassWalletBottomSheet,
    private val view: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // view 0 clears the number error and every other value clears the PIN error. GONE hides
        // the label so it takes no layout space.
        when (view) {
            0 -> {
                binding.viewBinding.tvNumberError.text = ""
                binding.viewBinding.tvNumberError.visibility = View.GONE
            }

            else -> {
                binding.viewBinding.tvPinError.text = ""
                binding.viewBinding.tvPinError.visibility = View.GONE
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
