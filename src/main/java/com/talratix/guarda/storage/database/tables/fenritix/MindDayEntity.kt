/*
 * Immutable record with four non-null Strings and two non-null Boolean flags.
 */
package com.talratix.guarda.storage.database.tables.fenritix

data class MindDayEntity(
    val date: String,
    val prescriptionUuid: String,
    val message: String,
    val photo: String,
    val isTodayDate: Boolean,
    val isDailyGoalAchieved: Boolean
)
