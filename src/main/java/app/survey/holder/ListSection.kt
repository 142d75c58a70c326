package app.survey.holder

import com.gardelia.korek.apis.models.menu.survey.common.SurveyQuestion
import com.google.android.material.slider.Slider

/**
 * Reports a rating question's slider value, as a whole number, as its one answer on every move.
 */
class ListSection(private val holder: RatingTextViewHolder, private val question: SurveyQuestion) :
    Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        holder.interaction.putAnswers(question.idquestion, listOf(value.toInt().toString()))
    }
}
