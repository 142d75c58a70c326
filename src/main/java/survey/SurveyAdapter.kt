/*
 * Adapts a list of survey rows to a RecyclerView. Each item's viewType() picks a layout in
 * onCreateViewHolder, which inflates it, binds the generated binding and wraps it in a holder.
 * Question holders get the fragment interaction; detail rows do not. Binding casts every holder to
 * BaseViewHolder, so each holder class created here must be one, or binding throws.
 */
package survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.offers.OfferListItem
import app.survey.holder.CheckBoxViewHolder
import app.survey.holder.DropdownViewHolder
import app.survey.holder.RadioButtonViewHolder
import app.survey.holder.RatingTextViewHolder
import app.ui.adapter.BindingViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.databinding.SurveyItemCheckBoxBinding
import com.gardelia.korek.databinding.SurveyItemDetailBinding
import com.gardelia.korek.databinding.SurveyItemDropdownBinding
import com.gardelia.korek.databinding.SurveyItemRadioButtonBinding
import com.gardelia.korek.databinding.SurveyItemRatingBinding
import com.gardelia.korek.databinding.SurveyItemTextBinding

class SurveyAdapter(
    val interaction: SurveyFragmentView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is public and changed from outside; this class never calls a notify method, so
     * whoever edits it must notify the adapter.
     */
    val items = ArrayList<OfferListItem>()

    override fun getItemCount(): Int = items.size

    /**
     * The returned code selects the onCreateViewHolder branch: 0 detail, 1 text, 2 dropdown, 3
     * radio button, 4 check box, 5 rating, and any other code the detail layout.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).run {
            // Hands the row at this position to the holder, which does the view filling itself.
            bindItem(items[position])
        }
    }

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView adds the item view to
     * the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
         (when (viewType) {
            0 -> LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.survey_item_detail, parent, false
                )
                .run {
                    SurveyItemDetailBinding.bind(this)
                }
                .run {
                    // Detail holders get the fixed argument 6 and no interaction reference.
                    BindingViewHolder(this, 6)

                }
            3 -> LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.survey_item_radio_button, parent, false
                )
                .run {
                    SurveyItemRadioButtonBinding.bind(this)
                }
                .run {
                    // Radio, check box, dropdown and both text and rating holders share the same
                    // interaction, so their callbacks all reach one fragment view.
                    RadioButtonViewHolder(
                        this,
                        this@SurveyAdapter.interaction
                    )
                }
            4 -> LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.survey_item_check_box, parent, false
                )
                .run {
                    SurveyItemCheckBoxBinding.bind(this)
                }
                .run {
                    CheckBoxViewHolder(
                        this,
                        this@SurveyAdapter.interaction
                    )
                }
            2 -> LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.survey_item_dropdown, parent, false
                )
                .run {
                    SurveyItemDropdownBinding.bind(this)
                }
                .run {
                    DropdownViewHolder(
                        this,
                        this@SurveyAdapter.interaction
                    )
                }
            // Codes 1 and 5 both build a RatingTextViewHolder; only the layout and binding differ,
            // e.g. code 5 inflates survey_item_rating and wraps SurveyItemRatingBinding.
            1 -> LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.survey_item_text, parent, false
                )
                .run {
                    SurveyItemTextBinding.bind(this)
                }
                .run {
                    RatingTextViewHolder(
                        this,
                        this@SurveyAdapter.interaction
                    )
                }
            5 -> LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.survey_item_rating, parent, false
                )
                .run {
                    SurveyItemRatingBinding.bind(this)
                }
                .run {
                    RatingTextViewHolder(
                        this,
                        this@SurveyAdapter.interaction
                    )
                }
            // any other view type falls back to the detail layout
            else -> LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.survey_item_detail, parent, false
                )
                .run {
                    SurveyItemDetailBinding.bind(this)
                }
                .run {
                    BindingViewHolder(this, 6)

                }
        })

}
