/*
 * Holds one survey entry's id, name, numeric status, date text and SurveyQuestion details; every
 * field is nullable, and details defaults to empty.
 */
package com.gardelia.korek.apis.models.menu.survey.previous

import com.gardelia.korek.apis.models.menu.survey.common.SurveyQuestion

data class SurveyForm(
        val id: String? = null,
        val name: String? = null,
        val idstatus: Int? = null,
        val date: String? = null,
        val details: List<SurveyQuestion>? = listOf()
)
