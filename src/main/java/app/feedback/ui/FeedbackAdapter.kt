/*
 * Shows feedback history in a RecyclerView, one row per feedback item. addItems replaces the whole
 * list and redraws it. Each item is wrapped in an OfferListItem, and every row, whatever its view
 * type, is bound by a FeedbackViewHolder that gets the shared FeedbackHistoryListener.
 */
package app.feedback.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.databinding.ListItemRowBinding
import app.offers.OfferListItem
import com.gardelia.korek.apis.models.menu.feedback.FeedbackItem
import feedbackhistory.FeedbackHistoryListener

class FeedbackAdapter(val interaction: FeedbackHistoryListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<OfferListItem>()

    override fun getItemCount(): Int = items.size

    /** Shows [list], one row a feedback, in place of the rows shown before. */
    fun addItems(list: List<FeedbackItem>) {
        items.clear()
        // Each row holds a one-element list, which FeedbackViewHolder reads at index 0.
        items.addAll(list.map { OfferListItem(listOf(it)) })
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds a FeedbackViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as BaseViewHolder).bindItem(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = FeedbackViewHolder(
        ListItemRowBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_row, parent, false)
        ),
        interaction
    )
}
