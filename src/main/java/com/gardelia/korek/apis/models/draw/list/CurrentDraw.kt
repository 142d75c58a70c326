/*
 * Holds prize, date and description strings, each nullable and defaulting to empty.
 */
package com.gardelia.korek.apis.models.draw.list

data class CurrentDraw(val prize: String? = "", val date: String? = "", val description: String? = "")
