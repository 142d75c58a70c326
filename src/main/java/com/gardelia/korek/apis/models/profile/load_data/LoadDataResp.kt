/*
 * Holds the reply to a load-data request: a status code, optional lists of locations, genders and
 * SIM languages, and an optional cache value.
 */
package com.gardelia.korek.apis.models.profile.load_data

import androidx.annotation.Keep

import com.gardelia.korek.apis.models.Gender
import com.gardelia.korek.apis.models.Location
import com.gardelia.korek.apis.models.SimLanguage
import com.gardelia.korek.apis.models.StatusCode

@Keep
data class LoadDataResp(
        val statusCode: StatusCode?,
        val locations: List<Location>?,
        val genders: List<Gender>?,
        val simLanguages: List<SimLanguage>?,
        val cache: Int? = null
)
