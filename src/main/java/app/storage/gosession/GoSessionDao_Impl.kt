/*
 * Implements GoSessionDao on Room's connection API. Writes run inside performSuspending and hand
 * each entity to an insertion adapter, which binds it to an INSERT OR REPLACE statement. Reads are
 * Room Flows that re-run a SELECT * whenever their table changes. Each row is mapped column by
 * column into an entity, with the equipment text passed through Converters.splitToList to rebuild
 * the list the adapters joined on commas. Every prepared statement is closed in a finally block.
 */
package app.storage.gosession

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.gosession.GoSessionEntity
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import kotlinx.coroutines.flow.Flow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import guarda.data.converters.Converters

class GoSessionDao_Impl(__db: Database_Impl) : GoSessionDao {
    val __db: RoomDatabase = __db

    /**
     * The adapters are built once with this DAO and reused for every insert.
     */
    val __insertAdapterOfGoSessionEntity: SessionInsertionAdapter = SessionInsertionAdapter(this)

    val __insertAdapterOfGoSessionExerciseEntity: SessionExerciseInsertionAdapter =
        SessionExerciseInsertionAdapter(this)

    override suspend fun insertSession(session: GoSessionEntity) {
        // The flags mean a write that runs inside a transaction; the adapter prepares its query
        // and binds the entity on the given connection.
        performSuspending(__db, false, true) { connection -> __insertAdapterOfGoSessionEntity.insert(connection, session) }
    }

    override suspend fun insertExercise(exercise: GoSessionExerciseEntity) {
        performSuspending(__db, false, true) { connection -> __insertAdapterOfGoSessionExerciseEntity.insert(connection, exercise) }
    }

    override suspend fun deleteAll() {
        performSuspending(__db, false, true) { connection ->
            for (sql in arrayOf("DELETE FROM go_session_exercise", "DELETE FROM go_session")) {
                val stmt = connection.prepare(sql)
                try {
                    // A DELETE returns no rows, so a single step executes it.
                    stmt.step()
                } finally {
                    stmt.close()
                }
            }
        }
    }

    override fun observeSessions(): Flow<List<GoSessionEntity>> {
        // Room re-runs this block and emits a fresh list whenever go_session is written; the false
        // flag runs the read outside a transaction.
        return createFlow(__db, false, arrayOf("go_session")) { connection ->
            val stmt = connection.prepare("SELECT * FROM go_session")
            try {
                val rows = ArrayList<GoSessionEntity>()
                // Each step advances one row. Columns are looked up by name, and
                // getColumnIndexOrThrow throws if a name is missing from the result.
                while (stmt.step()) {
                    rows.add(
                        GoSessionEntity(
                            group = stmt.textOrNull("groupKey"),
                            id = stmt.getLong(getColumnIndexOrThrow(stmt, "id")).toInt(),
                            equipmentsList = Converters.splitToList(stmt.getText(getColumnIndexOrThrow(stmt, "equipments"))),
                            sessionType = stmt.textOrNull("sessionType"),
                        )
                    )
                }
                // The list is the block's result, so an empty table emits an empty list.
                rows
            } finally {
                stmt.close()
            }
        }
    }

    override fun observeExercises(): Flow<List<GoSessionExerciseEntity>> {
        return createFlow(__db, false, arrayOf("go_session_exercise")) { connection ->
            val stmt = connection.prepare("SELECT * FROM go_session_exercise")
            try {
                // These local helpers resolve the column by name on every call; int reads the
                // 64-bit value and narrows it to Int.
                fun int(name: String) = stmt.getLong(getColumnIndexOrThrow(stmt, name)).toInt()
                // Only the two duration columns are read as nullable; a SQL NULL comes back as
                // Kotlin null rather than 0.
                fun long(name: String): Long? = getColumnIndexOrThrow(stmt, name).let { if (stmt.isNull(it)) null else stmt.getLong(it) }
                fun text(name: String) = stmt.getText(getColumnIndexOrThrow(stmt, name))
                val rows = ArrayList<GoSessionExerciseEntity>()
                while (stmt.step()) {
                    rows.add(
                        GoSessionExerciseEntity(
                            id = int("id"),
                            exerciseId = int("exercise_id"),
                            sessionId = int("session_id"),
                            exerciseCode = int("exercise_code"),
                            sessionExerciseId = int("session_exercise_id"),
                            series = int("series"),
                            reps = int("reps"),
                            repeatsIncrement = int("repeats_increment"),
                            prescribedSeries = int("prescribed_series"),
                            name = text("name"),
                            equipment = Converters.splitToList(text("equipment")),
                            videoUrl = text("video_url"),
                            videoDuration = long("video_duration"),
                            audioUrl = text("audio_url"),
                            audioDuration = long("audio_duration"),
                            order = int("exercise_order"),
                            sequence = text("sequence"),
                        )
                    )
                }
                rows
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * Null-aware text read used for the optional session columns groupKey and sessionType.
     */
    private fun SQLiteStatement.textOrNull(name: String): String? =
        getColumnIndexOrThrow(this, name).let { if (isNull(it)) null else getText(it) }
}
