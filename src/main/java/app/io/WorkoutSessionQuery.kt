/*
 * Reads all exercise rows of one workout session from move_workout_session_exercise and turns each
 * into a WorkoutSessionExerciseEntity. The query is prepared on the connection it is given, with
 * the captured id bound to its one placeholder. Column positions are looked up once, and then each
 * row is mapped while stepping through the results. The statement is closed in every case, even if
 * mapping fails.
 */
package app.io

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseEntity
import guarda.data.converters.Converters

/**
 * Reads every exercise row that belongs to the workout session with the captured id.
 */
internal class WorkoutSessionQuery(
    private val captured: String,
) : (SQLiteConnection) -> List<WorkoutSessionExerciseEntity> {

    override fun invoke(_connection: SQLiteConnection): List<WorkoutSessionExerciseEntity> {
        val statement =
            _connection.prepare("\n                SELECT * \n                FROM move_workout_session_exercise \n                WHERE workoutSessionId=?\n            ")
        return buildList {
            try {
                // Bind positions start at 1, so this fills the single ? in the WHERE clause.
                statement.bindText(1, captured)

                // Each lookup throws if the result has no column with that name, so a schema
                // mismatch fails here before any row is read.
                val workoutSessionId =
                    getColumnIndexOrThrow(statement, "workoutSessionId")
                val exerciseId = getColumnIndexOrThrow(statement, "exerciseId")
                val exerciseOrder =
                    getColumnIndexOrThrow(statement, "exerciseOrder")
                val startAt = getColumnIndexOrThrow(statement, "startAt")
                val endedAt = getColumnIndexOrThrow(statement, "endedAt")
                val duration = getColumnIndexOrThrow(statement, "duration")
                val skipped = getColumnIndexOrThrow(statement, "skipped")
                val submitted = getColumnIndexOrThrow(statement, "submitted")


                // step returns false once the rows run out, so a session with no rows yields an
                // empty list.
                while (statement.step()) {
                    // A null startAt throws, but a null endedAt stays null. skipped is true for
                    // any nonzero value, so 2 gives true. A null submitted stays null rather than
                    // false.
                    val _item: WorkoutSessionExerciseEntity =
                        WorkoutSessionExerciseEntity(
                            sessionId = statement.getText(workoutSessionId),
                            exerciseId = statement.getText(exerciseId),
                            order = statement.getLong(exerciseOrder).toInt(),
                            startedAt = Converters.fromTimestamp(if (statement.isNull(startAt)) null else statement.getLong(
                                        startAt,
                                    ))
                                ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."),
                            endedAt = Converters.fromTimestamp(if (statement.isNull(endedAt)) null else statement.getLong(
                                        endedAt,
                                    )),
                            duration = statement.getLong(duration).toInt(),
                            skipped = statement.getLong(skipped).toInt() != 0,
                            submitted = if (statement.isNull(submitted)) null else statement.getLong(
                                        submitted,
                                    ).toInt() != 0,
                        )
                    add(_item)
                }
            } finally {
                // Running this in finally releases the statement even when a row throws, such as
                // one with a null startAt.
                statement.close()
            }
        }
    }
}
