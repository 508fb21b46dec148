/*
 * A single callable whose behaviour is fixed by kind at construction: kind 0 labels a semantics
 * receiver as a button, and any other kind reads one workout session stats row by id from a
 * SQLiteConnection. The receiver passed in must match the kind, or the cast throws
 * ClassCastException.
 */
package app.assessment.card

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStatsEntity

/**
 * Shared callback: kind 0 sets button semantics with [value] as description,
 * any other kind reads the workout session stats row whose id is [value].
 */
class SessionStatsQuery(private val value: String, private val kind: Int) : (Any) -> Any? {

    override fun invoke(receiver: Any): Any? {
        when (kind) {
            0 -> {
                val semantics = receiver as SemanticsPropertyReceiver
                semantics.contentDescription = value
                semantics.role = Role.Button
                // Unit is returned so this branch fits the Any? result of the function type.
                return Unit
            }
            else -> {
                val connection = receiver as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM move_workout_session_stats WHERE id=?")
                try {
                    statement.bindText(1, value)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val pauseCounterIndex = getColumnIndexOrThrow(statement, "pauseCounter")
                    val manualFinishIndex = getColumnIndexOrThrow(statement, "manualFinish")
                    var result: WorkoutSessionStatsEntity? = null
                    // step returns false when no row has this id, so the result stays null; only
                    // the first row is read.
                    if (statement.step()) {
                        val id = statement.getText(idIndex)
                        val pauseCounter = statement.getLong(pauseCounterIndex).toInt()
                        // The column may be null: NULL gives null, 0 gives false, and any other
                        // integer, e.g. 2, gives true.
                        val manualFinishValue: Int? =
                            if (statement.isNull(manualFinishIndex)) null else statement.getLong(manualFinishIndex).toInt()
                        val manualFinish: Boolean? =
                            if (manualFinishValue != null) manualFinishValue != 0 else null
                        result = WorkoutSessionStatsEntity(id, pauseCounter, manualFinish)
                    }
                    return result
                } finally {
                    // The finally block closes the statement on return and also when
                    // getColumnIndexOrThrow throws for a missing column.
                    statement.close()
                }
            }
        }
    }
}
