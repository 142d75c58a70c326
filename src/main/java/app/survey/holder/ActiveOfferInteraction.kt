package app.survey.holder

import com.gardelia.korek.apis.models.menu.survey.common.SurveyOption
import com.gardelia.korek.apis.models.menu.survey.common.SurveyQuestion
import com.gardelia.korek.components.spinner.MySpinner

/**
 * Reports a dropdown question's picked option as its one answer; clearing the choice (the hint
 * row) reports no answer.
 */
class ActiveOfferInteraction(private val holder: DropdownViewHolder, private val question: SurveyQuestion) :
    MySpinner.SpinnerInteraction {
    override fun onOptionSelected() {
        val option = holder.binding.spinner.state.selectedItem as SurveyOption?
        holder.interaction.putAnswers(question.idquestion, listOfNotNull(option?.idanswer))
    }

    override fun onSelectionCleared() {
        holder.interaction.putAnswers(question.idquestion, emptyList())
    }
}
