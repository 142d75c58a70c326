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
            3 -> spinAndWinFragment.mainViewModel.refresh()



            else -> spinAndWinFragment.mainViewModel.refresh()
        }
        // Returns Unit to satisfy Function0<Any>.
        return Unit

    }
}
