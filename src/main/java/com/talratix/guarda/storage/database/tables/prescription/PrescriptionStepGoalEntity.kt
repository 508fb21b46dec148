package com.talratix.guarda.storage.database.tables.prescription

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The weekly step goal of a prescription; one row per prescription, year and week.
 */
@Entity(tableName = "prescription_step_goal", primaryKeys = ["prescriptionUuid", "year", "week"])
data class PrescriptionStepGoalEntity(
    @ColumnInfo(name = "prescriptionUuid")
    val prescription: String,
    val week: Int,
    val year: Int,
    val stepGoal: Int,
)
