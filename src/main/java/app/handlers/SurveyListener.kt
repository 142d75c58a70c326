package app.handlers

import com.gardelia.korek.apis.models.menu.survey.previous.SurveyForm

/**
 * The previous-surveys page as its rows see it: a row's button opens the survey's details.
 */
interface SurveyListener {
    fun openSurveyDetail(form: SurveyForm)
}
