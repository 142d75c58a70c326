/*
 * Shows one international call rate. The item arrives as a JSON string argument and is parsed with
 * Gson in onCreate. onViewCreated then shows it as a flag, a country name and a list of detail
 * rows. The loading and status callbacks are empty because the screen only shows what it was
 * given.
 */
package com.gardelia.korek.mainPage.otherFragments.international_calls.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.caverock.androidsvg.SVG
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalCallItem
import com.gardelia.korek.databinding.FragmentInternationalCallsDetailsBinding
import com.gardelia.korek.databinding.ItemInfoBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setMarginsDp as setMarginsDpDefaults
import app.locale.setVisible
import app.locale.textWithBullet
import com.gardelia.korek.utils.viewBinding
import java.io.IOException

@AndroidEntryPoint
class InternationalCallsDetailsFragment :
    Hilt_InternationalCallsDetailsFragment<InternationalCallsDetailsViewModel>(0) {

    private val mainViewModel: MainViewModel by activityViewModels()
    val binding: FragmentInternationalCallsDetailsBinding by viewBinding()
    internal val viewModel: InternationalCallsDetailsViewModel by viewModels()
    override fun getViewModel() = viewModel
    override fun getContentView(): View = binding.root


    /**
     * Stays null when the argument is missing, and then onViewCreated leaves the layout untouched.
     */
    private var callItem: InternationalCallItem? = null


    override fun onStatusError(code: StatusCode) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Parsed in onCreate, so it is ready before the view exists.
        arguments?.getString("ARG_INTERNATIONAL_CALL_INFO")?.let {
            callItem = Gson().fromJson<InternationalCallItem>(
                it, object : TypeToken<InternationalCallItem>() {}.type
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        callItem?.let {
            it.iso2?.let {
                try {
                    // The first two letters of iso2, lowercased, pick the asset, e.g. "IQ" gives
                    // flags-iso2/iq.svg, so iso2 needs at least two characters.
                    binding.image.setSVG(
                        SVG.getFromAsset(context?.assets, "flags-iso2/${it.lowercase().substring(0, 2)}.svg")
                    )
                } catch (e: IOException) {
                    // A missing or unreadable flag asset falls back to the placeholder image.
                    binding.image.setImageResource(R.drawable.off_net_placeholder)
                }

            }
            // Appends a colon to whatever label text the layout set.
            binding.value.text = "${binding.value.text}:"
            binding.name.text = it.countryName
            // The info section is hidden when details is null or empty.
            binding.info.setVisible(!it.details.isNullOrEmpty())
            it.details?.forEach { details ->
                ItemInfoBinding.inflate(LayoutInflater.from(context))
                    .apply {
                        title.text = details.idParam
                        // Bullet styling runs after the text is set, coloured grey2.
                        title.textWithBullet(ContextCompat.getColor(requireContext(), R.color.grey2))
                        label.text = details.value
                        binding.list.addView(root)
                        // Each row is added in details order with an 8dp bottom margin.
                        root.setMarginsDpDefaults(bottom = 8)
                    }
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

}
