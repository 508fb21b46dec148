/*
 * Carries one exercise row of a session as a data class, so equals, hashCode, copy and toString
 * cover all seventeen properties, the equipment list by content.
 */
package com.talratix.guarda.storage.database.tables.gosession

data class GoSessionExerciseEntity(
    val id: Int,
    val exerciseId: Int,
    val sessionId: Int,
    val exerciseCode: Int,
    val sessionExerciseId: Int,
    val series: Int,
    val reps: Int,
    val repeatsIncrement: Int,
    val prescribedSeries: Int,
    val name: String,
    val equipment: List<String>,
    val videoUrl: String,
    val videoDuration: Long?,
    val audioUrl: String,
    val audioDuration: Long?,
    val order: Int,
    val sequence: String
)
