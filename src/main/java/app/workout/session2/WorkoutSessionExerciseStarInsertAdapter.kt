/*
 * Binds a WorkoutSessionExerciseStarEntity into an insert for move_workout_session_exercise_star.
 * The five placeholders follow the column list in createQuery.
 */
package app.workout.session2

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseStarEntity

class WorkoutSessionExerciseStarInsertAdapter : EntityInsertAdapter<WorkoutSessionExerciseStarEntity>()  {

    override fun createQuery(): String {
        // INSERT OR REPLACE deletes any row that conflicts on a uniqueness constraint and then
        // writes this one, so the newest star counts win.
        return "INSERT OR REPLACE INTO `move_workout_session_exercise_star` (`workoutSessionId`,`exerciseId`,`exerciseOrder`,`maxStars`,`achievedStars`) VALUES (?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: WorkoutSessionExerciseStarEntity) {
        statement.bindText(1, entity.sessionId)
        statement.bindText(2, entity.exerciseId)
        statement.bindLong(3, entity.order.toLong())
        statement.bindLong(4, entity.maxStars.toLong())
        statement.bindLong(5, entity.achievedStars.toLong())
    }

}
