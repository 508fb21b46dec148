/*
 * Offers four operations keyed by caseIndex, where clientId acts as a query parameter, a metric
 * type or a game key. Two cases run on a caller-supplied SQLiteConnection and close their
 * statement in finally, leaving the connection to the caller. The others compute a falling-time
 * percentage from session ball states and stamp a key onto game UI state.
 */
package app.signup.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.database.util.SessionState2
import app.game.model.GameUiState
import app.gamestate.calc.MetricRecord
import com.talratix.guarda.storage.database.tables.temperature.AmbientTemperatureEntity

class MiscQueryFunction(val clientId: String, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        0 -> {
            val _connection = p0 as SQLiteConnection
            val obj = clientId as String
            val _stmt = _connection.prepare("SELECT showRelationshipField FROM signup_eligibility WHERE clientId = ?")

            try {
                _stmt.bindText(1, obj)
                // As with the member-id flag, no matching row gives false and any nonzero value
                // gives true.
                if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
            } finally {
                _stmt.close()
            }
        }
        1 -> {
            val gameStateContext = p0 as SessionState2
            val ballStates = gameStateContext.ballStates
            var totalFallingTime = 0L
            if (!ballStates.isEmpty()) {
                // Only states whose predecessor was falling are kept, so each kept interval runs
                // from the falling state's timestamp to the next one.
                val iterable = ballStates.filter { it.previousBallState != null }.filter { it.previousBallState!!.isFalling }
                for (ballState in iterable) {
                    val previousTime = ballState.previousBallState?.timestampMs ?: ballState.timestampMs
                    // Example: a falling state at 1000 ms followed by a state at 1400 ms adds 400
                    // ms.
                    totalFallingTime += ballState.timestampMs - previousTime
                }
            }

            // value is falling time as a percentage of durationMs: 400 of 2000 ms gives 20.0. A
            // durationMs of zero makes the float division yield NaN or infinity instead of
            // throwing.
            MetricRecord(
                type = "${clientId}",
                version = "v1",
                value = (totalFallingTime.toFloat() / gameStateContext.durationMs) * 100
            )
        }
        2 -> {
            val _connection = p0 as SQLiteConnection
            val obj = clientId as String
            // clientId is bound as the lower bound for readAt; rows come back oldest first.
            val _stmt = _connection.prepare("\n        SELECT * \n        FROM ambient_temperature \n        WHERE readAt > ?\n        ORDER BY readAt ASC\n    ")

            try {
                _stmt.bindText(1, obj)
                val _columnIndexOfReadAt = getColumnIndexOrThrow(_stmt, "readAt")
                val _columnIndexOfTemperature = getColumnIndexOrThrow(_stmt, "temperature")
                val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfUtcOffset = getColumnIndexOrThrow(_stmt, "utcOffset")
                ArrayList<AmbientTemperatureEntity>().apply {
                    while (_stmt.step()) {
                        val _tmpReadAt = _stmt.getText(_columnIndexOfReadAt)
                        val _tmpTemperature = _stmt.getDouble(_columnIndexOfTemperature).toFloat()
                        val _tmpSource = _stmt.getText(_columnIndexOfSource)
                        val _tmpUtcOffset = _stmt.getText(_columnIndexOfUtcOffset)
                        add(AmbientTemperatureEntity(_tmpReadAt, _tmpSource, _tmpTemperature, _tmpUtcOffset))
                    }
                }
            } finally {
                _stmt.close()
            }
        }
        else -> {
            val ballState = p0 as GameUiState
            // Only gameInstanceKey changes; every other property of the incoming state is kept.
            ballState.copy(gameInstanceKey = clientId)
        }
    }
}
