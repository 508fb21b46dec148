/*
 * Holds one ambient temperature reading. Unlike the sleep and step entities, every field is
 * non-null.
 */
package com.talratix.guarda.storage.database.tables.temperature

data class AmbientTemperatureEntity(
    val readAt: String,
    val temperature: Float,
    val source: String,
    val utcOffset: String
)
