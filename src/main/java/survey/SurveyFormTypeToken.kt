package survey

import app.gson.BaseGsonCache
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyForm

/**
 * Ties the Gson cache base to the SurveyForm type.
 */
class SurveyFormTypeToken : BaseGsonCache<SurveyForm>()
