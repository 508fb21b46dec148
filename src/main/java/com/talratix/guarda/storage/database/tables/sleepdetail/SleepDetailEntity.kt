/*
 * Room entity for sleep_detail rows keyed by startAt, so no two rows share a start string.
 */
package com.talratix.guarda.storage.database.tables.sleepdetail

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "sleep_detail"
)
data class SleepDetailEntity(
    @PrimaryKey
    val startAt: String,
    val endAt: String,
    val sleepType: Int,
    val utcOffset: String?
)
