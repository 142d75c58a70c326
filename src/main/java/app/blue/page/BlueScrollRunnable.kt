/*
 * Scrolls the blue page to the bottom of its content, then selects option two for action 0 and
 * option one for any other action.
 */
package app.blue.page

import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment

class BlueScrollRunnable(private val fragment: BlueFragment, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
            fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.contentLayout.bottom)
            // setChecked only changes the radio's state; performClick also runs its click
            // listener, as a user tap would.
            fragment.binding.optionTwoRadio.setChecked(true)
            fragment.binding.optionTwoRadio.performClick()
            }
            else -> {
                fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.contentLayout.bottom)
                fragment.binding.optionOneRadio.setChecked(true)
                fragment.binding.optionOneRadio.performClick()
            }
        }
    }
}
