/*
 * Holds one body temperature reading, with the same non-null fields as the ambient one.
 */
package com.talratix.guarda.storage.database.tables.temperature

data class BodyTemperatureEntity(
    val readAt: String,
    val temperature: Float,
    val source: String,
    val utcOffset: String
)
