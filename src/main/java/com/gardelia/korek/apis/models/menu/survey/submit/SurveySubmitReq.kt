/*
 * Pairs a survey id with a list of SurveyAnswer entries, which is empty by default.
 */
package com.gardelia.korek.apis.models.menu.survey.submit

import com.gardelia.korek.apis.models.menu.survey.common.SurveyAnswer

data class SurveySubmitReq(
        val id: String? = null,
        val questions: List<SurveyAnswer>? = listOf()
)
