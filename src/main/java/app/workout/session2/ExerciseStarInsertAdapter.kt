/*
 * Binds a WorkoutSessionExerciseStarEntity to an insert-or-replace statement on the exercise star
 * table, one entity field per placeholder.
 */
package app.workout.session2

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseStarEntity

class ExerciseStarInsertAdapter : EntityInsertAdapter<WorkoutSessionExerciseStarEntity>() {
    protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `move_workout_session_exercise_star` (`workoutSessionId`,`exerciseId`,`exerciseOrder`,`maxStars`,`achievedStars`) VALUES (?,?,?,?,?)"

    /**
     * Placeholder indexes are 1-based and must follow the column list in createQuery; swapping two
     * indexes would store values in the wrong columns.
     */
    protected override fun bind(statement: SQLiteStatement, entity: WorkoutSessionExerciseStarEntity) {
        statement.bindText(1, entity.sessionId)
        statement.bindText(2, entity.exerciseId)
        statement.bindLong(3, entity.order.toLong())
        statement.bindLong(4, entity.maxStars.toLong())
        statement.bindLong(5, entity.achievedStars.toLong())
    }
}
