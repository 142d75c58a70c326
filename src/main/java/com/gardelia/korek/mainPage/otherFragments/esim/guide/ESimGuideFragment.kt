package com.gardelia.korek.mainPage.otherFragments.esim.guide

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.data
import com.gardelia.korek.mainPage.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The eSIM guide (esimGuidFragment, a subscriber's tap on the toolbar's name area): the steps that
 * activate an eSIM, as the eSIM section's data gives them. The eSIM page keeps them in the main
 * view model when it loads; before that, the guide loads the section's data itself.
 */
class ESimGuideFragment : Fragment(R.layout.fragment_esim_guide) {
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.toolbar?.setToolbarTitle(R.id.esimGuidFragment, getString(R.string.esim_guide))
        val steps = view.requireViewById<TextView>(R.id.guideText)
        mainViewModel.eSimActivationHtml?.let { steps.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
            ?: viewLifecycleOwner.lifecycleScope.launch {
                val html = withContext(Dispatchers.IO) { mainViewModel.mainRepository.fetchESimLoadData() }.data?.esimActivationHtml
                mainViewModel.eSimActivationHtml = html
                steps.text = html?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) } ?: getString(R.string.failed_message)
            }
    }
}
