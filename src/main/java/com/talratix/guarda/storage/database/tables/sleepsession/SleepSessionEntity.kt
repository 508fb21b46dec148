/*
 * Holds one sleep session as start and end strings, with optional source and UTC offset.
 */
package com.talratix.guarda.storage.database.tables.sleepsession

data class SleepSessionEntity(
    val startAt: String,
    val endAt: String,
    val source: String?,
    val utcOffset: String?,
)
