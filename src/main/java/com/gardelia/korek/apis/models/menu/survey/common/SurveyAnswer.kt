/*
 * Pairs a question id with its list of answer strings, empty by default.
 */
package com.gardelia.korek.apis.models.menu.survey.common

data class SurveyAnswer(
    val idquestion: String? = null,
    val answers: List<String>? = listOf()
)
