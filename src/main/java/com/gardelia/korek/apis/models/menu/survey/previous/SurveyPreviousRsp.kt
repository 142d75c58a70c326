/*
 * Wraps a nullable status code and a list of SurveyForm entries, empty by default.
 */
package com.gardelia.korek.apis.models.menu.survey.previous

import com.gardelia.korek.apis.models.StatusCode

data class SurveyPreviousRsp(
        val statusCode: StatusCode? = null,
        val list: List<SurveyForm>? = listOf()
)
