/*
 * Room stores a weekly session summary here: total sessions, completed sessions and the week
 * start, all nullable.
 */
package com.talratix.guarda.storage.database.tables.engagement

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "engagement")
data class EngagementEntity(
    val totalSessions: Int?,
    val completedSessions: Int?,
    val startOfWeek : String?,
){
    /**
     * The key defaults to 1, so the table keeps a single row unless version is changed.
     */
    @PrimaryKey
    @ColumnInfo(defaultValue = "1")
    var version: Long = 1
}
