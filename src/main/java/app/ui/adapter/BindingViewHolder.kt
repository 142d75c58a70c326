/*
 * Binds one recycler row whose layout was chosen by type. The item is read as an OfferListItem,
 * and its first element, all of its elements or its title are cast to what that layout expects
 * before the matching ViewBinding's views are filled. The binding and item come from
 * BaseViewHolder. A null item or null element skips the row, while an element of the wrong class
 * throws on the cast.
 */
package app.ui.adapter

import androidx.viewbinding.ViewBinding
import app.core.ui.BaseViewHolder
import app.feedback.model.FeedbackHistorySection
import app.locale.UiHelpers.applyLayoutDirection
import app.locale.hide
import app.locale.makeInvisible
import app.locale.show
import app.offers.OfferListItem
import app.image.loadImage as load
import com.gardelia.korek.apis.models.history.rewards.HistoryReward
import com.gardelia.korek.apis.models.menu.survey.common.SurveyQuestion
import com.gardelia.korek.components.AddView
import com.gardelia.korek.data.database.AccountItemsEntity
import com.gardelia.korek.databinding.DashboardVhBinding
import com.gardelia.korek.databinding.HistoryListItemBinding
import com.gardelia.korek.databinding.OfferDetailsDescriptionViewBinding
import com.gardelia.korek.databinding.SurveyItemDetailBinding
import com.gardelia.korek.databinding.TextViewBinding
import com.gardelia.korek.databinding.TotalDrawEntriesViewBinding

/**
 * type must match the layout inflated into itemView, because each branch casts binding to one
 * specific generated binding class.
 */
class BindingViewHolder(itemView: ViewBinding, val type: Int) : BaseViewHolder(itemView) {
    override fun onBind() {
        // Type 1 writes the first element as the total entries text. Type 4 writes the list item's
        // title, which may be null, and then shows the title view. Types 0, 1 and 3 and the else
        // branch read items at index 0, so items needs at least one element.
        when (type) {
            // reward history row
            0 ->
                ((item as OfferListItem?)?.items?.get(0) as HistoryReward?)?.let { reward ->
                    with(binding as HistoryListItemBinding) {
                        // The date view stays hidden, and the reward date is shown in subtitle
                        // instead.
                        date.hide()
                        image.load(reward.imageUrl, 2131231067)
                        title.text = reward.title
                        subtitle.text = reward.date
                    }
                }
            // total draw entries title
            1 ->
                ((item as OfferListItem?)?.items?.get(0) as String?)?.let {
                    (binding as TotalDrawEntriesViewBinding).totalEntries.text = it
                }
            // dashboard account items
            2 ->
                ((item as OfferListItem?)?.items?.toList() as List<AccountItemsEntity>?)?.let { accountItems ->
                    with(binding as DashboardVhBinding) {
                        // Each account entry is routed by idType to one dashboard widget, and
                        // idTypes other than 1 to 6 are ignored. Several entries with the same
                        // idType bind the same widget one after another.
                        accountItems.forEach {
                            when (it.idType) {
                                1 -> dashboardView.balance.bindAccount(it)

                                // Spaces are stripped from the value before binding, so "10 GB"
                                // becomes "10GB"; a null itemValue stays null.
                                2 -> dashboardView.internet.bindAccountInfo(
                                    AccountItemsEntity.withItemValue(it,
                                        it.itemValue?.replace(" ", "")
                                    )
                                )
                                3 -> dashboardView.voice.bindAccountInfo(
                                    AccountItemsEntity.withItemValue(it,
                                        it.itemValue?.replace(" ", "")
                                    )
                                )
                                4 -> {
                                    dashboardView.validity.bindAccountInfo(it)
                                    dashboardView.validity.show()
                                }
                                5 -> {
                                    dashboardView.loyalty.show()
                                    dashboardView.loyalty.bindAccount(it)
                                }

                                // Every onBind that meets an idType 6 entry appends one more
                                // AddView to firstColumn, styled with the dashboard's own
                                // background and text colour.
                                6 -> {
                                    val addItem = AddView(dashboardView.context, null)
                                    addItem.background = dashboardView.backgroundColor
                                    addItem.textColor = dashboardView.textColor
                                    dashboardView.firstColumn.addView(addItem)
                                }
                            }
                        }
                    }
                }
            // offer terms and conditions as HTML
            3 -> {
                ((item as OfferListItem?)?.items?.get(0) as String?)?.let { description ->
                    with(binding as OfferDetailsDescriptionViewBinding) {
                        with(webView) {
                            // The layout direction is applied to the WebView before the HTML is
                            // loaded.
                            applyLayoutDirection(this)
                            // The description is rendered as HTML decoded as UTF-8, with no base
                            // URL and no history URL.
                            loadDataWithBaseURL(null, description, "text/html", "UTF-8", null)
                        }
                    }
                }
            }
            // feedback history section title
            4 -> {
                (binding as TextViewBinding).title.text =
                    (item as OfferListItem?)?.title
                (binding as TextViewBinding).title.show()
            }
            5 -> {
            }
            // survey question and answer
            else -> {
                ((item as OfferListItem?)?.items?.get(0) as SurveyQuestion?)?.let { question ->
                    with(binding as SurveyItemDetailBinding) {
                        // The else branch covers every type other than 0 to 5 and shows a survey
                        // question together with its answer.
                        title.text = question.question
                        text.text = question.answer
                    }
                }
            }
        }
    }

    private fun reset() {

    }
}
