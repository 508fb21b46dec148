/*
 * Unit row for release notes, where unitId defaults to 0 when it is not given.
 */
package com.talratix.guarda.storage.database.tables.releasenotes

data class ReleaseNotesUnitEntity(
    val unitId: Int = 0,
    val unit: String
)
