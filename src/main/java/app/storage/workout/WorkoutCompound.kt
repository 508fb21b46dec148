/*
 * Bundles a workout row with its optional star system row and optional exercise list, so
 * WorkoutDao can write them together as one unit.
 */
package app.storage.workout

import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutEntity
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutExerciseEntity
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutStarSystemEntity

data class WorkoutCompound(
    val workout: WorkoutEntity,
    val starSystem: WorkoutStarSystemEntity?,
    val exercises: List<WorkoutExerciseEntity>?
)
