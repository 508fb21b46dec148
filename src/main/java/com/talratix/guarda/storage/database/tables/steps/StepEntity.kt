/*
 * Holds a step count for a start-to-end interval, with optional data source and offset.
 */
package com.talratix.guarda.storage.database.tables.steps

data class StepEntity(
    val startAt: String,
    val endAt: String,
    val steps: Int,
    val dataSource: String?,
    val utcOffset: String?
)
