/*
 * Function object that, when invoked, refreshes the held spin-and-win fragment's main view model.
 * Both branches of `kind` make the same call.
 */
package app.callbacks

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.mainPage.otherFragments.games.spin_and_win.SpinAndWinFragment


class SpinWinInvoker(@JvmField val fragment: SpinAndWinFragment, @JvmField val kind: Int) :
    () -> Unit {

    override fun invoke() {
        val spinAndWinFragment = this.fragment

        when (this.kind) {
            3 -> spinAndWinFragment.mainViewModel.refresh()



            else -> spinAndWinFragment.mainViewModel.refresh()
        }

    }
}
