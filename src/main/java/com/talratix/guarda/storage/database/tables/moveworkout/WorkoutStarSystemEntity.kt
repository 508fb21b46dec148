/*
 * Plain record of star counts linked to a workout through workoutRefId; bonus may be null.
 */
package com.talratix.guarda.storage.database.tables.moveworkout

data class WorkoutStarSystemEntity(
    val workoutRefId: String,
    val max: Int,
    val bonus: Int?,
    val perExercise: Int,
    val perSegment: Int,
    val segments: Int
)
