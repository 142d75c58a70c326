/*
 * Holds a nullable status code, id and list of SurveyQuestion; questions defaults to empty and
 * stays reassignable.
 */
package com.gardelia.korek.apis.models.menu.survey.current

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.menu.survey.common.SurveyQuestion

data class SurveyCurrentRsp(
    val statusCode: StatusCode? = null,
    val id: String? = null,
    var questions: List<SurveyQuestion>? = listOf()
)
