/*
 * Implements ExerciseStarDao on a Room database by running each call through performSuspending on
 * a connection it supplies. Inserts go through one ExerciseStarInsertAdapter as a write inside a
 * transaction. Lookups hand the three query arguments to an ExerciseStarLookup, which runs
 * read-only without a transaction.
 */
package app.workout.session2

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseStarEntity

class ExerciseStarDaoImpl(
    __db: Database_Impl,
) : ExerciseStarDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfWorkoutSessionExerciseStarEntity: EntityInsertAdapter<WorkoutSessionExerciseStarEntity>
    init {
        this.__db = __db
        // One adapter is created here and reused for every insert.
        this.__insertAdapterOfWorkoutSessionExerciseStarEntity = ExerciseStarInsertAdapter()
    }

    public override suspend fun insertStar(star: WorkoutSessionExerciseStarEntity): Unit =
            performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfWorkoutSessionExerciseStarEntity.insert(_connection, star)
    }

    public override suspend fun getStar(
        sessionId: String,
        exerciseId: String,
        exerciseOrder: Int,
    ): WorkoutSessionExerciseStarEntity? = performSuspending(__db, true, false, ExerciseStarLookup(sessionId, exerciseId,
            exerciseOrder))
}
