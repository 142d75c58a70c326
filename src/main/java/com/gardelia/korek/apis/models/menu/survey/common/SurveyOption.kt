/*
 * Exposes an answer option through LocationPickData as an id and a caption, and never reports
 * itself as a hint.
 */
package com.gardelia.korek.apis.models.menu.survey.common

import ui.dropdown.LocationPickData

data class SurveyOption(
    val idanswer: String? = null,
    val answer: String? = null
): LocationPickData {


    override fun getSpinnerID(): String {
        // A null id is returned as an empty string.
        return idanswer ?: ""
    }

    override fun getCaption(): String {
        return answer ?: ""
    }

    override fun isHint(): Boolean {
        return false
    }
}
