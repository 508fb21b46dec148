/*
 * Plain record of one exercise within a workout, with its position, rest time, audio cues and
 * equipment list.
 */
package com.talratix.guarda.storage.database.tables.moveworkout

/**
 * Only the three audio fields may be null; the two cue timings are Long.
 */
data class WorkoutExerciseEntity(
    val id: String,
    val exerciseId: String,
    val name: String,
    val internalName: String,
    val order: Int,
    val focus: String,
    val duration: Int,
    val thumbnailUrl: String,
    val videoUrl: String,
    val restTimeBefore: Int,
    val cue2PlayTime: Long,
    val audioCue1: String?,
    val audioCue2: String?,
    val audioExerciseName: String?,
    val loopCueTimeInMillis: Long,
    val equipmentsList: List<String>
)
