package com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The bought number's page that the summary opens (numberDetailFragment): the tree has no number
 * details page, so this plain one shows the number (the msisdn argument).
 */
class NumberDetailFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = arguments?.getString("msisdn") }
}
