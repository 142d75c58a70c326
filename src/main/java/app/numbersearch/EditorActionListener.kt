/*
 * Handles keyboard action keys for the two number-search range inputs and the international-calls
 * search box. The mode picks both the behaviour and the fragment type to cast to, so a mismatched
 * pair throws ClassCastException on the first action.
 */
package app.numbersearch

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.locale.hideKeyboard
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.mainPage.otherFragments.international_calls.list.InternationalCallsFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number.SearchNumberFragment

class EditorActionListener(
    private val fragment: BaseFragment<*>,
    private val mode: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (mode) {
            0 -> {
                val f = fragment as SearchNumberFragment
                // NEXT or DONE clears focus from the first input and returns false, so the
                // keyboard's default handling still runs; any other action is consumed by
                // returning true.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    f.binding.let { b ->
                        b.firstInput.clearFocus()
                    }
                    return false
                }
                return true
            }
            1 -> {
                val f = fragment as SearchNumberFragment
                // Same as mode 0, but for the second input.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    f.binding.let { b ->
                        b.secondInput.clearFocus()
                    }
                    return false
                }
                return true
            }
            else -> {
                val f = fragment as InternationalCallsFragment
                // Only SEARCH hides the keyboard and restarts the delay; every action in this mode
                // is reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    f.requireContext().hideKeyboard(f.binding.root)
                    // reschedule the delayed runnable on a fresh main-thread handler
                    f.handler.removeCallbacks(f.switchRunnable)
                    // Removing from the old handler before replacing it is needed, or a run posted
                    // by an earlier search would still fire; two searches within 1000 ms leave one
                    // pending run.
                    f.handler = Handler(Looper.getMainLooper())
                    f.handler.postDelayed(f.switchRunnable, 1000)
                    return true
                }
                return true
            }
        }
    }
}
