/*
 * Binds one international call rate row. The bound item's first child is read as an
 * InternationalCallItem; its name and code fill the text views, and its iso2 code picks a flag
 * icon. A click on the row passes this holder and the country to ActionClickListener.
 */
package app.zalnelia

import app.core.ui.BaseViewHolder
import app.locale.setClickListenerSafe as setOnClickListenerSafe
import app.offers.ActionClickListener
import app.offers.OfferListItem
import com.caverock.androidsvg.SVG
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalCallItem
import com.gardelia.korek.databinding.ItemInternationalCallBinding

class InternationalCallViewHolder(
    binding: ItemInternationalCallBinding,
    val interaction: InternationalCallsInteraction
) : BaseViewHolder(binding) {

    override fun onBind() {
        // A null item or child list ends the bind early and leaves the views as they were.
        val country = (item as OfferListItem?)?.childItems()?.get(0) ?: return
        (country as InternationalCallItem).apply {

            (binding as ItemInternationalCallBinding).apply {
                textView.text = countryName
                label.text = countryCode

                // When iso2 is null, the icon shows the globe.
                if (iso2 == null) icon.setImageResource(R.drawable.icon_globe)
                iso2?.let {
                    try {
                        val assets = itemView.context?.assets
                        // The asset path uses the first two letters of iso2 in lower case; for
                        // example, "FR" loads flags-iso2/fr.svg.
                        val svg = SVG.getFromAsset(
                            assets,
                            "flags-iso2/${it.lowercase().substring(0, 2)}.svg"
                        )

                        icon.setSVG(svg)
                    } catch (e: Exception) {
                        icon.setImageResource(R.drawable.icon_globe)
                    }
                }


                itemView.setOnClickListenerSafe(
                    ActionClickListener(
                        this@InternationalCallViewHolder,
                        15,
                        country
                    )
                )
            }
        }
    }
}
