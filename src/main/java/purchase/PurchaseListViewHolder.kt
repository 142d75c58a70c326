/*
 * Shows a group's account items as a two-column grid and pads it so idTypes 1 to 4 always appear.
 * Each real entity is wrapped in its own PurchaseGroup of type 2. Each of the four types not found
 * among them gets a placeholder entity with a localized name and value "0", added after the real
 * ones. The grid and nested adapter are set up once per holder. Each bind replaces the adapter's
 * items.
 */
package purchase

import androidx.recyclerview.widget.GridLayoutManager
import app.core.ui.BaseViewHolder
import app.locale.hide
import app.viewmodel.jobs.AccountInteraction
import app.viewmodel.jobs.PurchaseGroup
import app.viewmodel.jobs.PurchaseItemAdapter
import app.ui.layout.ColumnSpacingItemDecoration
import com.gardelia.korek.R
import com.gardelia.korek.data.database.AccountItemsEntity
import com.gardelia.korek.databinding.SimpleRecyclerBinding

class PurchaseListViewHolder(
    binding: SimpleRecyclerBinding,
    purchasePageInteraction: AccountInteraction
) : BaseViewHolder(binding) {

    private val adapter = PurchaseItemAdapter(purchasePageInteraction)

    init {
        binding.recyclerView.apply {
            addItemDecoration(ColumnSpacingItemDecoration())
            // Two columns, spaced by ColumnSpacingItemDecoration.
            layoutManager = GridLayoutManager(context, 2)
            setHasFixedSize(true)
            adapter = this@PurchaseListViewHolder.adapter
        }
    }

    override fun onBind() {
        (binding as SimpleRecyclerBinding).apply {
            titleText.hide()
            viewAll.hide()
            // Types without an existing entry get a placeholder entry below
            val list = arrayListOf(1, 2, 3, 4)
            adapter.apply {
                items.clear()
                items.addAll((item as PurchaseGroup?)?.let {
                    it.accountItems?.map { entity ->
                        list.remove(entity.idType)
                        PurchaseGroup(2, arrayListOf(entity))
                    }
                }.orEmpty())
                items.addAll(
                    list.map {
                        PurchaseGroup(2,
                            arrayListOf(AccountItemsEntity().apply {
                                idType = it
                                // The else branch is never reached, because list holds only 1 to
                                // 4.
                                itemName = when (it) {
                                    1 -> itemView.resources.getString(R.string.alert_added_cards)
                                    2 -> itemView.resources.getString(R.string.purchase_acc_page_msisdn)
                                    3 -> itemView.resources.getString(R.string.prepaid_left_usage)
                                    4 -> itemView.resources.getString(R.string.add_money)
                                    else -> ""
                                }
                                itemValue = "0"
                            }))
                    }
                )
                // The whole item list was rebuilt, so everything is refreshed at once.
                notifyDataSetChanged()
            }
        }
    }
}
