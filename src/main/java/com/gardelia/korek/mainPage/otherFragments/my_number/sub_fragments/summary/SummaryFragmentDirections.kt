/*
 * Builds the NavDirections for the summary's action to the number's details page. The companion
 * factory wraps msisdn and isNew in a private data class, and that class's arguments Bundle stores
 * them under the keys that NumberDetailFragment reads.
 */
package com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardelia.korek.R

/** The number summary's way on to the number's details, with the number and whether it is new. */
class SummaryFragmentDirections private constructor() {

    private data class ActionSummaryFragmentToNumberDetailFragment(
        val msisdn: String?,
        val isNew: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_summaryFragment_to_numberDetailFragment

        /**
         * A new Bundle is made on every read, and a null msisdn is stored as null.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("msisdn", msisdn)
            putBoolean("isNew", isNew)
        }
    }

    companion object {
        fun actionSummaryFragmentToNumberDetailFragment(msisdn: String?, isNew: Boolean): NavDirections =
            ActionSummaryFragmentToNumberDetailFragment(msisdn, isNew)
    }
}
