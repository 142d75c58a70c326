/*
 * Bottom sheet that lets the user pick one booster for an offer and shows the monthly total of the
 * offer price plus that booster. The booster list arrives as JSON in the arguments and is parsed
 * in onCreate with the last entry preselected. onViewCreated then turns each entry into a
 * BoosterItemView row. Selection lives in the items' isSelected flags: the row listener rewrites
 * them and the total reads them, while offerHolder supplies the base price.
 */
package com.gardelia.korek.mainPage.bottomsheet.boosters

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.main.initializationresponse.BoostItem
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.components.BoosterItemView
import com.gardelia.korek.databinding.BottomsheetBoostersBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.locale.applyLayoutDirection
import app.locale.setClickListenerSafe
import nj.ComponentContainer

class BoostersBottomSheet() : BottomSheetDialogFragment(R.layout.bottomsheet_boosters) {
    val binding by t_2(BottomsheetBoostersBinding::class.java, this)

    /**
     * Keys of the arguments bundle; title, items and dismissable are the ones this class reads.
     */
    companion object {
        val titleKey: String by lazy { "title" }
        val priceKey: String by lazy { "price" }
        val dismissableKey: String by lazy { "dismissable" }
        val selectedKey: String by lazy { "selected" }
        val itemsKey: String by lazy { "items" }
    }

    /**
     * Holds the offer whose priceFloat is the base of the total; it is not set in this class, and
     * while it is null no sum is built.
     */
    var offerHolder: ComponentContainer<OfferModel>? = null
    /**
     * Starts empty, so the row and total code see an empty list when no items argument was given;
     * the Gson parse below may still set it to null.
     */
    var items: List<BoostItem>? = emptyList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(itemsKey)?.let {
            items = Gson().fromJson(it, object : TypeToken<List<BoostItem?>?>() {}.type)
            // Clears any selection carried in the JSON and then selects the last entry, so one
            // booster starts selected; with three entries the third is chosen, and with an empty
            // list none is.
            for (item in items ?: listOf()) {
                item.isSelected = false
            }
            items?.lastOrNull()?.isSelected = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyLayoutDirection()
        arguments?.let {
            it.getString(titleKey)?.let {
                binding.title.text = it
            }
        }
        // Recomputes the total from whichever item currently has isSelected set.
        binding.getCode.setClickListenerSafe {
            showTotalPrice(items?.first {
                it.isSelected
            })
        }
        // Shows the starting total for the preselected item; with no selected item the message
        // keeps its layout text.
        items?.let { itemsList ->
            itemsList.firstOrNull {
                it.isSelected
            }?.let {
                showTotalPrice(it)
            }
        }
        binding.secondButton.setClickListenerSafe {
            dismiss()
        }
        // Clears the container before building one row per item, so it holds only the rows created
        // here.
        binding.container.removeAllViews()
        items?.forEach { item ->
            val newView = BoosterItemView(requireContext(), null)
            item?.let { boosterItem ->
                newView.title = boosterItem.text
                // Selected rows get the korek colour and a checked button, and the others get grey
                // and unchecked, mirroring isSelected.
                if (boosterItem.isSelected) {
                    newView.binding.title.setTextColor(newView.resources.getColor(R.color.korek,null))
                    newView.binding.button.isChecked = true
                } else {
                    newView.binding.title.setTextColor(newView.resources.getColor(R.color.grey,null))
                    newView.binding.button.isChecked = false
                }
            }
            // A tap on the row toggles its button and forwards to the view's onItemClicked
            // callback, if one is set.
            newView.setClickListenerSafe {
                newView.binding.button.toggle()
                newView.onItemClicked?.onItemClicked()
            }
            // On selection, clears every item's flag and marks this row's item. It then walks all
            // container children so only this row is coloured and checked, keeping one selection
            // in both the data and the views.
            newView.setListener {
                items?.forEach {
                    it?.isSelected = false
                }
                item?.isSelected = true
                for (i in 0 until binding.container.childCount) {
                    val view = binding.container.getChildAt(i) as? BoosterItemView
                    view?.let {
                        if (it == newView) {
                            it.binding.title.setTextColor(newView.resources.getColor(R.color.korek,null))
                            it.binding.button.isChecked = true
                        } else {
                            it.binding.title.setTextColor(newView.resources.getColor(R.color.grey,null))
                            it.binding.button.isChecked = false
                        }
                    }
                }
            }
            binding.container.addView(newView)
        }
        // The dismissable argument counts as true when absent; false makes the sheet
        // non-cancelable.
        isCancelable = arguments?.getBoolean(dismissableKey, true) == true
        val dismissable = arguments?.getBoolean(dismissableKey, true)
        if (dismissable == true) {
            dialog?.setCanceledOnTouchOutside(dismissable)
        }
    }

    /** Shows the total for the booster the user picked. */
    fun selectBooster(boosterItem: BoostItem) = showTotalPrice(boosterItem)

    /**
     * Builds the text from the R.string.with text, a number and the R.string.egpPerMonth text. The
     * number is the offer price truncated to an int plus the booster price truncated to an int, so
     * 99.7 and 20 give 119. A null offer price or booster counts as 0.
     */
    private fun showTotalPrice(boosterItem: BoostItem?) {
        binding.message.text =
            "${resources.getString(R.string.with)} ${offerHolder?.let {
                (it.offer.priceFloat ?: 0f).toInt() + (boosterItem?.price?.toInt() ?: 0)
            }} ${resources.getString(R.string.egpPerMonth)}"

    }

    /**
     * Passes the dismissal to the superclass only when dismissable is true or absent; with false
     * the superclass handling is skipped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (arguments?.getBoolean(dismissableKey, true) == true) {
            super.onDismiss(dialog)
        }
    }

    override fun getTheme() = R.style.TransparentBottomSheetDialog
}
