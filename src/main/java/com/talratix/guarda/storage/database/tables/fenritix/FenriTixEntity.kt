/*
 * Immutable record of one activity; only assessmentFormToken, durationCompleted and resultValue
 * are nullable, so every other field must be supplied.
 */
package com.talratix.guarda.storage.database.tables.fenritix

data class FenriTixEntity(
    val uuid: String,
    val mindAreaId: String,
    val type: String,
    val icon: String,
    val name: String,
    val duration: Int,
    val activityStatus: String,
    val isRepeatable: Boolean,
    val orderNumber: Int,
    val activityArea: String,
    val assessmentFormToken: String?,
    val durationCompleted: Int?,
    val resultValue: Int?
)
