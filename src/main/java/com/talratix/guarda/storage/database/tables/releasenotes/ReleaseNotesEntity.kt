/*
 * Immutable release-note entry with an optional title, description and image, linked to language
 * and unit ids.
 */
package com.talratix.guarda.storage.database.tables.releasenotes

data class ReleaseNotesEntity(
    val id: Int,
    val title: String?,
    val description: String?,
    val image: String?,
    val languageId: Int,
    val unitId: Int,
)
