/*
 * Builds one check box for each option of the item's first survey question and places them in the
 * binding's linear layout. Every box gets the same button drawable and a ProfileCheckedListener
 * with code 3. Its clicks go to a SwitchClickListener holding this holder, code 12 and the
 * question. If there is no item, no question or no options, the layout is left empty after being
 * cleared.
 */
package app.survey.holder

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import app.core.ui.BaseViewHolder
import app.fetch.ProfileCheckedListener
import app.listeners2.SwitchClickListener
import app.locale.UiHelpers
import com.gardelia.korek.R
import com.gardelia.korek.databinding.SurveyItemCheckBoxBinding
import app.offers.OfferListItem
import survey.SurveyFragmentView

class CheckBoxViewHolder(
    override val binding: SurveyItemCheckBoxBinding,
    val interaction: SurveyFragmentView
) : BaseViewHolder(binding) {

    override fun onBind() {
        // Clearing before binding keeps boxes from an earlier item out of a recycled row.
        binding.linearLayout.removeAllViews()
        (item as OfferListItem?)?.let { item ->
            item.questions?.get(0)?.let { question ->
                binding.apply {
                    title.text = question.question

                    question.options?.forEach { option ->

                        val checkBox = AppCompatCheckBox(itemView.context)
                        checkBox.layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        )
                        checkBox.buttonDrawable= ResourcesCompat.getDrawable(checkBox.resources,R.drawable.menu_home_bottom_shape,null)
                        checkBox.text = option.answer
                        checkBox.setPaddingRelative(10, 0, 0, 0)


                        if (checkBox.isChecked) {
                            checkBox.setTextColor(ResourcesCompat.getColor(checkBox.resources, R.color.white, null))

                        } else {
                            checkBox.setTextColor(ResourcesCompat.getColor(checkBox.resources, R.color.blue_third, null))

                        }

                        checkBox.setOnCheckedChangeListener(ProfileCheckedListener(3, checkBox))

                        // The view id is the answer id's hash code, so options with equal answer
                        // ids share an id; a null answer id gives 0.
                        checkBox.id = option.idanswer?.hashCode() ?: 0

                        checkBox.setTextColor(ResourcesCompat.getColor(checkBox.resources, R.color.blue_dark, null))

                        // Boxes start unchecked on every bind; a new box is already unchecked, so
                        // this assignment does not call the change listener.
                        checkBox.isChecked = false

                        // The click listener gets the question but not the option, unlike the
                        // radio button row, which passes each option.
                        UiHelpers.setClickListenerSafe(checkBox, SwitchClickListener(this@CheckBoxViewHolder, 12, question))
                        linearLayout.addView(checkBox)


                    }
                }
            }
        }
    }

}
