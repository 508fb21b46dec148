/*
 * Holds one timestamped reading with four optional float measures, a required source and a UTC
 * offset.
 */
package com.talratix.guarda.storage.database.tables.alrora

data class AlroRaEntity(
    val readAt: String,
    val ecmo: Float?,
    val activityIndex: Float?,
    val vhMeanAngleDeg: Float?,
    val vhVarAngleDeg: Float?,
    val source: String,
    val utcOffset: String
)
