/*
 * Holds one survey question: id, text, answer type, min and max defaulting to zero, and options.
 */
package com.gardelia.korek.apis.models.menu.survey.common

data class SurveyQuestion(
    val idquestion: String? = null,
    val question: String? = null,
    val idanswertype: Int? = null,
    val answer: String? = null,
    val min: Int? = 0,
    val max: Int? = 0,
    val options: List<SurveyOption>? = null
)
