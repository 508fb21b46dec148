/*
 * Implements the session exercise results DAO on a Room database by passing a connection callback
 * to performSuspending for each call. The three writes run writable inside a transaction.
 * deleteAll runs read-only outside a transaction and returns the rows it reads rather than
 * removing any. Every prepared statement is closed in a finally block.
 */
package db.sessionexercise

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.storage.dao2.MultiEntityInsertionAdapter
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.exercises.SessionExerciseResultsEntity

internal class SessionExerciseResultsDaoImpl(
    db: Database_Impl,
) : SessionExerciseResultsDao {
    @JvmField
    val db: RoomDatabase = db

    @JvmField
    val insertionAdapterOfSessionExerciseResultsEntity: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(1)

    public override suspend fun markLokiMessagePlayed(exerciseOrder: Int) {
        // Arguments are not read-only and inside a transaction; the SQL lives in
        // LokiMessagePlayedUpdate.
        performSuspending(db, false, true, LokiMessagePlayedUpdate(exerciseOrder))
    }

    /**
     * The only call whose result reaches the caller: every stored result row.
     */
    public override suspend fun deleteAll(): Any? = performSuspending(db, true, false) { connection ->
        // Reads every row of the table; the statement is closed even if a column lookup throws.
        val statement = connection.prepare("SELECT * FROM session_exercises_results")
        try {
            // Looks the column up by name on each call, so reading does not depend on the table's
            // column order; a missing column throws.
            fun col(name: String) = getColumnIndexOrThrow(statement, name)
            // SQL NULL becomes Kotlin null; other values are read as 64-bit and truncated to Int,
            // e.g. 4294967297 becomes 1.
            fun int(name: String): Int? = col(name).let { if (statement.isNull(it)) null else statement.getLong(it).toInt() }
            fun text(name: String): String? = col(name).let { if (statement.isNull(it)) null else statement.getText(it) }
            val result = ArrayList<SessionExerciseResultsEntity>()
            // step returns false after the last row, so an empty table yields an empty list.
            while (statement.step()) {
                // Any column marked !! that holds NULL throws NullPointerException; for the flag
                // columns a stored 0 gives false and any other number true, e.g. the 1 set by
                // markLokiMessagePlayed.
                result.add(
                    SessionExerciseResultsEntity(
                        int("id")!!, text("exerciseName")!!, text("code")!!, int("exerciseOrder")!!, text("type")!!,
                        text("outcome")!!, text("exerciseUiType"), int("totalTargets"), int("targetsAchieved"),
                        int("outcomePercentage"), int("maxStrength"), int("maxLevel"), text("skipReason"),
                        text("rawBeginDate")!!, text("rawEndDate")!!, int("lokiMessagePlayed") != 0, text("levelCode")!!,
                        int("starsAchieved"), int("maxStars"), int("isLastExercise") != 0, int("bestResult"),
                        int("wasRestarted") != 0,
                    )
                )
            }
            result
        } finally {
            statement.close()
        }
    }

    public override suspend fun resetAll() {
        performSuspending(db, false, true) { connection ->
            // No WHERE clause, so every row is removed.
            val statement = connection.prepare("DELETE FROM session_exercises_results")
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    public override suspend fun insertResult(sessionExerciseResultsEntity: SessionExerciseResultsEntity) {
        // The adapter binds the entity's columns; the insert runs writable inside a transaction.
        performSuspending(db, false, true) { connection ->
            insertionAdapterOfSessionExerciseResultsEntity.insert(connection, sessionExerciseResultsEntity)
        }
    }
}
