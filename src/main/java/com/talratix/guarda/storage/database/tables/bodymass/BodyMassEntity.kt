/*
 * Holds one body-mass reading as a double, with a timestamp and a UTC offset.
 */
package com.talratix.guarda.storage.database.tables.bodymass

data class BodyMassEntity(
    val readAt: String,
    val value: Double,
    val source: String?,
    val sessionId: String?,
    val utcOffset: String
)
