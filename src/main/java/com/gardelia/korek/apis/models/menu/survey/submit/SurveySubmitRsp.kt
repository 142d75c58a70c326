/*
 * Carries only a nullable status code, which is null unless one is supplied.
 */
package com.gardelia.korek.apis.models.menu.survey.submit

import com.gardelia.korek.apis.models.StatusCode

data class SurveySubmitRsp(
        val statusCode: StatusCode? = null
)
