/*
 * Handles clicks on the spin-and-win screen, with action picking the branch. Action 0 swaps the
 * spin button's listener to action 2 and, when the wheel has segments, cancels any earlier spin
 * job stored under gamesSpinAndWin and starts a new request. The request runs through a liveData
 * builder on the IO dispatcher, parented to a fresh Job. Its result is observed on the fragment's
 * view lifecycle while the fakeWheel view animates.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.liveData
import app.locale.UiHelpers
import com.gardelia.korek.mainPage.otherFragments.games.spin_and_win.SpinAndWinFragment
import com.gardelia.korek.mainPage.otherFragments.games.spin_and_win.SpinAndWinViewModel
import java.util.Random
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

class SpinAndWinClickListener(val fragment: SpinAndWinFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.hasPendingSpin = true
                val spinBtn = fragment.binding.spinBtn
                // From now on, taps on the spin button reach the else branch instead of starting
                // another spin.
                UiHelpers.setClickListenerSafe(spinBtn, SpinAndWinClickListener(fragment, 2))
                // With no segments, nothing is requested, but the flag and listener swap above
                // still apply.
                if (fragment.binding.wheelData.spinSize > 0) {
                        v!!.isEnabled = false
                        val viewModel = fragment.spinAndWinViewModel.value as SpinAndWinViewModel
                        val jobs = viewModel.jobs
                        // Cancel a spin request that is still running before starting a new one
                        (jobs["gamesSpinAndWin"] as Job?)?.cancel(null)
                        // The new Job becomes the parent of the liveData scope, so cancelling it
                        // on the next spin also stops this request.
                        jobs["gamesSpinAndWin"] = Job()
                        viewModel.spinState.postValue(false)
                        val job = jobs["gamesSpinAndWin"] as Job?
                        val context: CoroutineContext = job?.let { Dispatchers.IO.plus(it as Job) } ?: Dispatchers.IO
                        // The block starts once an observer is active; the 5000 ms timeout keeps
                        // it running that long after observers go inactive.
                        val result = liveData(
                            context.plus(viewModel.exceptionHandler),
                            5000L,
                            SpinRequestBlock(viewModel, null, viewModel.spinRequest)
                        )
                        // Tying the observer to the view lifecycle stops delivery once the view is
                        // destroyed.
                        result.observe(fragment.viewLifecycleOwner, FunctionObserver(0, SpinAndWinResultHandler(fragment, 1)))
                        if (fragment.binding.wheelData.spinSize > 0) {
                            // The fake wheel keeps spinning while the result is loading
                            UiHelpers.show(fragment.binding.fakeWheel)
                            val pielView = fragment.binding.fakeWheel.pielView
                            Random()
                            pielView.startSpinAnimation(0, true)
                        }
                }
            }
            1 -> {
                if (fragment.canNavigateBack) {
                    fragment.navigateBack()
                }
            }
            else -> {
                // This is the branch action 0 installed on the spin button: it re-enables the back
                // callback and registers action 2 of SpinAndWinAction for when the spin ends.
                fragment.backPressedCallback.isEnabled = true
                fragment.setSpinEndListener(SpinAndWinAction(fragment, 2))
            }
        }
    }
}
