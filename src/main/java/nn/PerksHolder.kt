package nn

import androidx.fragment.app.Fragment

/**
 * Hands the perks filters sheet the screen that opened it; kind tells which opener it is.
 */
class PerksHolder(val kind: Int, val fragment: Fragment)
