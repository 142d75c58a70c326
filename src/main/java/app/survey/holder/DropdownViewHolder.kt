/*
 * Fills a spinner with the options of the item's first survey question and uses the peek_time
 * string as its hint. It selects the first entry when there is one and wires in an
 * ActiveOfferInteraction that holds this holder and the question.
 */
package app.survey.holder

import app.core.ui.BaseViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.databinding.SurveyItemDropdownBinding
import app.offers.OfferListItem
import survey.SurveyFragmentView

class DropdownViewHolder(
    override val binding: SurveyItemDropdownBinding,
    val interaction: SurveyFragmentView
) : BaseViewHolder(binding) {

    override fun onBind() {
        (item as OfferListItem?)?.let { item ->
            item.questions?.get(0)?.let { question ->
                with(binding) {



                    title.text = question.question
                    // Null options become an empty list, so setItems always receives a list.
                    val names = question.options ?: emptyList()


                    spinner.apply {
                        setItems(
                            names.toMutableList(),
                            itemView.context.getString(R.string.peek_time),
                            true
                        )
                        // Selecting index 0 is skipped for an empty list, so no index outside the
                        // list is selected.
                        if (names.isNotEmpty()) setSelectedIndex(0)
                        setSpinnerInteraction(ActiveOfferInteraction(this@DropdownViewHolder, question))
                    }

                }

            }
        }
    }

}
