/*
 * Builds one radio button for each option of the item's first survey question inside the binding's
 * radio group. Each bind sets the title and empties the group before adding buttons. Every button
 * gets the unselected offer drawable and a ProfileCheckedListener with code 4, and starts
 * unchecked. Its clicks go to a MultiClickListener holding this holder, the question, that
 * button's option and code 2; null options leave the group empty.
 */
package app.survey.holder

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import app.core.ui.BaseViewHolder
import app.fetch.ProfileCheckedListener
import app.listeners3.MultiClickListener
import app.locale.UiHelpers
import com.gardelia.korek.R
import com.gardelia.korek.databinding.SurveyItemRadioButtonBinding
import app.offers.OfferListItem
import survey.SurveyFragmentView

class RadioButtonViewHolder(
    override val binding: SurveyItemRadioButtonBinding,
    val interaction: SurveyFragmentView
) : BaseViewHolder(binding) {

    override fun onBind() {
        (item as OfferListItem?)?.let { item ->
            item.questions?.get(0)?.let { question ->
                with(binding) {
                    title.text = question.question
                    // Removing the old buttons first stops a recycled row from showing an earlier
                    // item's options next to the new ones.
                    radioGroup.removeAllViews()

                    question.options?.forEach { option ->

                        val radioButton = AppCompatRadioButton(itemView.context)
                        radioButton.layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        )
                        radioButton.setPaddingRelative(10, 0, 0, 0)
                        radioButton.buttonDrawable= ResourcesCompat.getDrawable(radioButton.resources,R.drawable.offer_btn_un_select,null)
                        radioButton.text = option.answer

                        if (radioButton.isChecked) {
                            radioButton.setTextColor(ResourcesCompat.getColor(radioButton.resources, R.color.white, null))
                        } else {

                            radioButton.setTextColor(ResourcesCompat.getColor(radioButton.resources, R.color.blue_third, null))
                        }

                        radioButton.setOnCheckedChangeListener(ProfileCheckedListener(4, radioButton))

                        radioButton.isChecked = false

                        // Each listener receives its own option together with the question, so the
                        // buttons can be told apart by their listeners.
                        UiHelpers.setClickListenerSafe(
                            radioButton,
                            MultiClickListener(this@RadioButtonViewHolder, question, option, 2)
                        )

                        // Adding to the radio group lets the group keep at most one of these
                        // buttons checked at a time.
                        radioGroup.addView(radioButton)

                    }


                }
            }
        }
    }

}
