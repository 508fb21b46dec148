/*
 * Immutable record; readAt and the Double totalTime are required, the other five nullable.
 */
package com.talratix.guarda.storage.database.tables.mindfulness

data class MindfulnessEntity(
    val readAt: String,
    val title: String?,
    val totalTime: Double,
    val notes: String?,
    val source: String?,
    val sessionId: String?,
    val utcOffset: String?
)
