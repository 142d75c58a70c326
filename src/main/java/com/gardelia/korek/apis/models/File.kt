/*
 * Describes a file by name, path, type id, reference and done flag; every field is nullable.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class File(
    val fileName: String?,
    val filePath: String?,
    val idFileType: Int?,
    val idReference: String?,
    val isDone: Boolean?
)
