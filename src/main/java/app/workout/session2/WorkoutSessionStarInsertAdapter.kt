/*
 * Binds a WorkoutSessionStarEntity to an insert-or-replace statement on the session star table,
 * storing maxStars under the column max.
 */
package app.workout.session2

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity

class WorkoutSessionStarInsertAdapter : EntityInsertAdapter<WorkoutSessionStarEntity>() {
    protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `move_workout_session_star` (`sessionId`,`max`,`bonus`,`perExercise`,`perSegment`,`segments`,`achievedStars`) VALUES (?,?,?,?,?,?,?)"

    /**
     * Indexes 1 to 7 follow the column order in createQuery.
     */
    protected override fun bind(statement: SQLiteStatement, entity: WorkoutSessionStarEntity) {
        statement.bindText(1, entity.sessionId)
        statement.bindLong(2, entity.maxStars.toLong())
        val _tmpBonus: Int? = entity.bonus
        // A null bonus is stored as SQL NULL rather than a number, so a read can tell no bonus
        // from 0; a bonus of 3 binds as 3.
        if (_tmpBonus == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, _tmpBonus.toLong())
        }
        statement.bindLong(4, entity.perExercise.toLong())
        statement.bindLong(5, entity.perSegment.toLong())
        statement.bindLong(6, entity.segments.toLong())
        statement.bindLong(7, entity.achievedStars.toLong())
    }
}
