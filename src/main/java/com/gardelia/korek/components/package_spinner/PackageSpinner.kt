/*
 * Shows offer packages through an OfferPriceAdapter that this spinner creates and keeps.
 * setOfferPackages wraps each OfferModel in an OfferWrapper and copies the result into both data
 * and the adapter's list. It attaches an OfferSpinnerListener only after the adapter has been
 * refreshed.
 */
package com.gardelia.korek.components.package_spinner

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import app.offers3.OfferPriceAdapter
import app.offers3.OfferSpinnerListener
import app.offers3.OfferWrapper
import app.offers3.SpinnerInteraction

class PackageSpinner(context: Context, attrs: AttributeSet) : AppCompatSpinner(context, attrs) {

    var spinnerAdapter: OfferPriceAdapter = OfferPriceAdapter()

    init {
        // Gives the adapter an empty mutable list, which setOfferPackages later clears and refills
        // in place.
        spinnerAdapter.offers = arrayListOf()
        adapter = spinnerAdapter
    }

    val data = arrayListOf<OfferWrapper>()
    val placeholder : String = ""
    fun setOfferPackages(packages: List<OfferModel>){
        val options = arrayListOf<OfferWrapper>()
        packages.forEach {
            options.add(OfferWrapper(it))
        }
        // The listener stays detached while both lists are rebuilt, so a selection change during
        // the refresh reaches no listener.
        onItemSelectedListener = null
        data.clear()
        spinnerAdapter.offers.clear()
        data.addAll(options)
        spinnerAdapter.offers.addAll(data)
        spinnerAdapter.notifyDataSetChanged()
        onItemSelectedListener = OfferSpinnerListener(this, 0)
    }

    var spinnerInteraction: SpinnerInteraction? = null
    fun setSelectedIndex(selectedIndex: Int) {
        if (selectedIndex>spinnerAdapter.count){
            return
        }
    }

}
