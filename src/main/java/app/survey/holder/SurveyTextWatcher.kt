/*
 * Sends every text change in a survey text field to the holder's interaction as the only answer
 * for the bound question; the before and after callbacks do nothing.
 */
package app.survey.holder

import android.text.Editable
import android.text.TextWatcher
import com.gardelia.korek.apis.models.menu.survey.common.SurveyQuestion

class SurveyTextWatcher(private val holder: RatingTextViewHolder, private val question: SurveyQuestion): TextWatcher {

   override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        holder.interaction.putAnswers(
            idQuestion = question.idquestion,
            options = listOf(s.toString())
        )
    }

    override fun afterTextChanged(s: Editable) {

    }
}
