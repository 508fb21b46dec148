/*
 * Binds a WorkoutSessionExerciseEntity into an insert for move_workout_session_exercise. Dates are
 * turned into Longs through Converters, and Booleans into 0 or 1.
 */
package app.workout.session2

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseEntity
import guarda.data.converters.Converters

class WorkoutSessionExerciseInsertAdapter : EntityInsertAdapter<WorkoutSessionExerciseEntity>() {

        override fun createQuery(): String {
            // INSERT OR IGNORE skips any row that violates a uniqueness constraint and leaves the
            // stored row untouched, so inserting that exercise again never overwrites its
            // submitted flag.
            return "INSERT OR IGNORE INTO `move_workout_session_exercise` (`workoutSessionId`,`exerciseId`,`exerciseOrder`,`startAt`,`endedAt`,`duration`,`skipped`,`submitted`) VALUES (?,?,?,?,?,?,?,?)"
        }

        /**
         * Placeholder numbers 1 to 8 must follow the column order in createQuery. entity.order
         * goes to exerciseOrder.
         */
        override fun bind(statement: SQLiteStatement, entity: WorkoutSessionExerciseEntity) {
            statement.bindText(1, entity.sessionId)
            statement.bindText(2, entity.exerciseId)
            statement.bindLong(3, entity.order.toLong())
            val _tmpDate: java.util.Date? =entity.startedAt
            // Dates are stored as the Long from Converters.dateToTimestamp. A null date, or a null
            // result from the converter, binds SQL NULL.
            val _tmp: Long? = Converters.dateToTimestamp(_tmpDate)
            if (_tmp == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, _tmp)
            }
            val _tmpDate_1: java.util.Date? =entity.endedAt
            val _tmp_1: Long? = Converters.dateToTimestamp(_tmpDate_1)
            if (_tmp_1 == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, _tmp_1)
            }
            statement.bindLong(6, entity.duration.toLong())
            // skipped is required and is stored as 1 for true and 0 for false.
            val _tmp_3: Int = if (entity.skipped) 1 else 0
            statement.bindLong(7, _tmp_3.toLong())
            val _tmpSubmitted: kotlin.Boolean? =entity.submitted
            // submitted has three states: true binds 1, false binds 0, and null binds SQL NULL.
            val _tmp_2_: Int? = if (_tmpSubmitted == null) null else (if (_tmpSubmitted) 1 else 0)
            if (_tmp_2_ == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, _tmp_2_.toLong())
            }
        }
    }
