/*
 * Language row for release notes, linked to a unit id; languageId defaults to 0 when omitted.
 */
package com.talratix.guarda.storage.database.tables.releasenotes

data class ReleaseNotesLanguageEntity(
    val languageId: Int = 0,
    val language: String,
    val unitId: Int
)
