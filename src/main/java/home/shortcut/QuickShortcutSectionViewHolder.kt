/*
 * Shows one quick-shortcut section as a title above a horizontal list of shortcuts. The
 * constructor builds a ShortcutAdapter for the section's QuickShortcutType and attaches it to the
 * binding's RecyclerView. Each onBind then relabels the title through the RedirectHandler and
 * replaces the adapter's items with the bound item's entries.
 */
package home.shortcut

import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ui.BaseViewHolder
import app.home.shortcuts.RedirectHandler
import app.home.shortcuts.ShortcutAdapter
import app.locale.UiHelpers
import app.offers.OfferListItem
import com.gardelia.korek.apis.models.main.initializationresponse.DynamicRedirection
import app.ui.layout.SpacingItemDecoration
import com.gardelia.korek.R
import com.gardelia.korek.databinding.SimpleRecyclerBinding

class QuickShortcutSectionViewHolder(
    binding: SimpleRecyclerBinding,
    interaction: RedirectHandler,
    quickShortcutType: QuickShortcutType
) : BaseViewHolder(binding) {

    val interaction: RedirectHandler
    val adapter: ShortcutAdapter
    val quickShortcutType: QuickShortcutType
    override fun onBind() {
        val binding = binding as SimpleRecyclerBinding
        val titleText = binding.titleText
        titleText.text = interaction.getLabel(quickShortcutType)
        // The handler is queried, but the title always shows and "view all" always hides
        interaction.hideQuickAccess(quickShortcutType)
        UiHelpers.setVisible(binding.titleText, true)
        interaction.showQuickAccess(quickShortcutType)
        UiHelpers.setVisible(binding.viewAll, false)
        adapter.items.clear()
        // Only DynamicRedirection entries are kept. A null item or a null item list empties the
        // row.
        adapter.items.addAll((item as OfferListItem?)?.items.orEmpty().filterIsInstance<DynamicRedirection>())
        // A full refresh, since the whole list has been replaced.
        adapter.notifyDataSetChanged()
    }

    init {
        this.interaction = interaction
        adapter = ShortcutAdapter(interaction, quickShortcutType)
        this.quickShortcutType = quickShortcutType
    }

    /**
     * Must follow the init above, because it attaches adapter, which is unset until that block
     * runs.
     */
    init {
        val recyclerView = binding.recyclerView
        val spacing = binding.root.resources
            .getDimensionPixelSize(R.dimen.quarter_spacing_vertical)
        recyclerView.addItemDecoration(SpacingItemDecoration(spacing))
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }
}
