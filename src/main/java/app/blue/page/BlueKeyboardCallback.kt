/*
 * A no-argument callback for the blue page: action 0 resets the main state and hides the soft
 * keyboard, and any other action passes a back press to the activity.
 */
package app.blue.page

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment

class BlueKeyboardCallback(private val fragment: BlueFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
            fragment.mainViewModel.resetState(true)
            val imm =
                fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // Flag 0 hides the keyboard with no extra conditions.
            imm.hideSoftInputFromWindow(fragment.binding.refreshContainer.windowToken, 0)
            }
            else -> {
                // If no activity is attached, the safe calls make this a no-op.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
