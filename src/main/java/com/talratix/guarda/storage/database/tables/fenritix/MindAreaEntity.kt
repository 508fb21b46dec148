/*
 * Immutable five-field record; every field is a non-null String.
 */
package com.talratix.guarda.storage.database.tables.fenritix

data class MindAreaEntity(
    val id: String,
    val mindDayKey: String,
    val type: String,
    val title: String,
    val activitiesState: String
)
