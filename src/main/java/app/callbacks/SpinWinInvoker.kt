package app.callbacks

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.mainPage.otherFragments.games.spin_and_win.SpinAndWinFragment

import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Runs a main view model refresh for the fragment when invoked.
 */
class SpinWinInvoker(@JvmField val fragment: SpinAndWinFragment, @JvmField val kind: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        val spinAndWinFragment = this.fragment

        // Every kind currently makes the same refresh call.
        when (this.kind) {
            3 -> MainViewModel.refresh(spinAndWinFragment.mainViewModel(), false, false, 3)



            else -> MainViewModel.refresh(spinAndWinFragment.mainViewModel(), false, false, 3)
        }
        // Returns Unit to satisfy Function0<Any>.
        return Unit

    }
}
