/*
 * Bottom sheet where the user picks perk categories and cities as tags, then applies or resets
 * them on the perks page. Tag taps come in through TagTaps, which turns each tapped item into its
 * index so the sheet can add it to or remove it from selectedCategories or selectedCities. On
 * apply, those two lists are handed to the DiscountsFragment in interaction. The tags themselves
 * are filled from that fragment's perks view model when the view is created.
 */
package com.gardelia.korek.mainPage.bottomsheet.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.perk.list.FilterItem
import com.gardelia.korek.databinding.BottomsheetPerksFiltersBinding
import com.gardelia.korek.mainPage.otherFragments.perks.DiscountsFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.locale.applyLayoutDirection
import app.locale.setClickListenerSafe
import app.util2.AppUtils
import tags.ClickListenerFactory
import nn.PerksHolder

class PerksFiltersBottomSheet(holder: PerksHolder? = null) : BottomSheetDialogFragment(){

    /** A sheet that the system makes again (the phone turned) takes the perks page that it opened over. */
    val interaction by lazy { holder ?: PerksHolder(19, (requireParentFragment() as DiscountsFragment).also { it.filtersBottomSheet = this }) }

    /**
     * Set in onCreateView; setFilterTags reads it, so it must not run before the view exists.
     */
    private lateinit var binding: BottomsheetPerksFiltersBinding

    /**
     * Hold only items tapped since the last setFilterTags, which clears them; tags shown as
     * selected from isSelected are not added here.
     */
    val selectedCategories = ArrayList<FilterItem>()
    val selectedCities = ArrayList<FilterItem>()
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetPerksFiltersBinding.inflate(layoutInflater)
        return binding.root
    }


    /**
     * Rebuilds each tag group whose list is not null; a null list leaves that group and its
     * selection list as they were.
     */
    fun setFilterTags(categories : List<FilterItem?>?,cities:  List<FilterItem?>?){
        cities?.let { list->
            binding.secondTags.tagViews.clear()
            binding.secondTags.removeAllViews()
            selectedCities.clear()
            // A tap at index 1 of [A, B, C] adds B when the tag becomes selected and removes B
            // when it is deselected.
            binding.secondTags.setClickListener(TagTaps(list) { tag,text,pos,selected ->
                if (selected){
                    list[pos]?.let { selectedCities.add(it) }
                }else{
                    list[pos]?.let { selectedCities.remove(it) }
                }
            })
            // The predicate shows each tag as selected when its FilterItem has isSelected set.
            binding.secondTags.addTags(cities.toMutableList(),AppUtils) { (it as FilterItem).isSelected }
        }
        categories?.let { list ->
            binding.firstTags.tagViews.clear()
            binding.firstTags.removeAllViews()
            selectedCategories.clear()
            binding.firstTags.setClickListener(TagTaps(list) { tag,text,pos,selected ->
                if (selected){
                    list[pos]?.let { selectedCategories.add(it) }
                }
                else{
                    list[pos]?.let { selectedCategories.remove(it) }
                }
            })
            binding.firstTags.addTags(categories.toMutableList(),AppUtils) { (it as FilterItem).isSelected }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyLayoutDirection()
        // Both buttons cast interaction's fragment to DiscountsFragment and act on it, so
        // interaction must hold one.
        binding.apply.setClickListenerSafe {
            (interaction.fragment as DiscountsFragment).applyFiltersFromBottomSheet(selectedCities,selectedCategories)
        }
        binding.reset.setClickListenerSafe {
            (interaction.fragment as DiscountsFragment).resetFiltersFromBottomSheet()
        }
        (interaction.fragment as DiscountsFragment).filtersBottomSheet?.setFilterTags((interaction.fragment as DiscountsFragment).getPerksViewModel().perkDataLiveData.value?.response?.category
        ,(interaction.fragment as DiscountsFragment).getPerksViewModel().perkDataLiveData.value?.response?.city)
    }

    override fun getTheme() = R.style.TransparentBottomSheetDialog
}

/**
 * A tag group's taps in the form the sheet handles them: the tag's view and text (not known
 * here, so null), the item's index in [items] and whether the tag is selected.
 */
private class TagTaps(private val items: List<Any?>, private val onTap: (View?, String?, Int, Boolean) -> Unit) :
    ClickListenerFactory {
    /**
     * indexOf matches by equals, so when two items are equal the first one's index is reported.
     */
    override fun onTagSelected(item: Any?) = onTap(null, null, items.indexOf(item), true)

    override fun onTagDeselected(item: Any?) = onTap(null, null, items.indexOf(item), false)
}
