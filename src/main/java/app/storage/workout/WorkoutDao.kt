/*
 * Room data access for workouts, with one replace-on-conflict insert per table, a transaction that
 * combines them, and a joined read exposed as a Flow.
 */
package app.storage.workout

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutEntity
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutExerciseEntity
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutStarSystemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WorkoutDao {

    /**
     * With REPLACE, a row with a clashing key is deleted and the new one inserted, so saving the
     * same workout again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStarSystem(starSystem: WorkoutStarSystemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertExercises(exercises: List<WorkoutExerciseEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWorkout(workout: WorkoutEntity)

    /**
     * The inner join drops workouts without a star system row, so such an id gives null, and the
     * Flow emits again when the queried tables change.
     */
    @Query("SELECT * FROM workout INNER JOIN star_system ON star_system.workoutLocalId = workout.id AND workout.id == :id")
    fun prepareQuery(id: String): Flow<WorkoutCompound?>

    // Exercises are written before the workout, the star system after it
    @Transaction
    suspend fun insertOrUpdateWorkout(workoutCompound: WorkoutCompound) {
        // A null exercise list skips this insert, so stored exercises stay untouched.
        workoutCompound.exercises?.let { insertExercises(it) }
        // Inside @Transaction, a failure in any insert rolls back all three writes.
        insertWorkout(workoutCompound.workout)
        workoutCompound.starSystem?.let { insertStarSystem(it) }
    }

}
