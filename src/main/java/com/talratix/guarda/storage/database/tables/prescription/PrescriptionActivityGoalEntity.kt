/*
 * Room row for one planned activity on one day of a prescription week, recording whether it is
 * completed and by which session.
 */
package com.talratix.guarda.storage.database.tables.prescription

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.talratix.guarda.domain.WeekDay

/**
 * One planned activity of a prescription week; sessionId stays null until a session completes it.
 */
@Entity(
    tableName = "prescription_activity_goal",
    primaryKeys = ["prescriptionUuid", "week", "dayScheduler", "weekDay", "internalName"],
)
/**
 * Queries must use the column names, not the property names: startWeek is stored as week, day as
 * dayScheduler and activity as internalName.
 */
data class PrescriptionActivityGoalEntity(
    @ColumnInfo(name = "prescriptionUuid")
    val prescriptionId: String,
    @ColumnInfo(name = "week")
    val startWeek: Int,
    @ColumnInfo(name = "year")
    val startYear: Int,
    @ColumnInfo(name = "dayScheduler")
    val day: Int,
    val weekDay: WeekDay,
    @ColumnInfo(name = "internalName")
    val activity: String,
    @ColumnInfo(name = "completed")
    val isCompleted: Boolean,
    val sessionId: String?,
)
