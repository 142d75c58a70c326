/*
 * Gives Gson a TypeToken that carries the SurveyForm type for parsing.
 */
package survey

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyForm

class SurveyFormTypeToken : TypeToken<SurveyForm>()
