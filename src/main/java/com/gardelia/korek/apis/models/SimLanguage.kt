/*
 * Pairs an idParam with its value and maps the pair to a database entity.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep
import com.gardelia.korek.data.database.SimLanguagesEntity

@Keep
data class SimLanguage(
        val idParam: String,
        val value: String
){
        /**
         * Copies both fields one-to-one into a SimLanguagesEntity.
         */
        fun toEntity() =
        SimLanguagesEntity(
                idParam = idParam,
                value = value
        )
}
