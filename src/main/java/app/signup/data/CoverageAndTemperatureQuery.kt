/*
 * Holds three operations keyed by caseIndex, with clientId serving either as the single query
 * parameter or as a metric type prefix. Two cases read rows over a caller-supplied
 * SQLiteConnection into entity lists: they prepare a statement, bind clientId to its one
 * placeholder, map every row and close the statement in finally, leaving the connection and any
 * transaction to the caller. The remaining case scores a session state as a MetricRecord or null.
 */
package app.signup.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.database.util.NonFunctionalTargetState
import app.database.util.PressureCheck
import app.database.util.SessionState2
import app.database.util.TargetState
import app.database.util.countSelected
import app.gamestate.calc.MetricRecord
import com.talratix.guarda.storage.database.tables.signup.eligibility.CoverageTypeEntity
import com.talratix.guarda.storage.database.tables.temperature.BodyTemperatureEntity

class CoverageAndTemperatureQuery(val clientId: String, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Any index other than 0 or 1 runs the body temperature query.
     */
    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        0 -> {
            val _connection = p0 as SQLiteConnection
            val obj = clientId as String
            val _stmt = _connection.prepare("SELECT * FROM signup_coverage_type WHERE clientId = ?")

            try {
                _stmt.bindText(1, obj)
                val _columnIndexOfKey = getColumnIndexOrThrow(_stmt, "key")
                val _columnIndexOfClientId = getColumnIndexOrThrow(_stmt, "clientId")
                val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfTranslatedText = getColumnIndexOrThrow(_stmt, "translatedText")
                ArrayList<CoverageTypeEntity>().apply {
                    // All four columns are read with getText and no null check.
                    while (_stmt.step()) add(CoverageTypeEntity(_stmt.getText(_columnIndexOfKey), _stmt.getText(_columnIndexOfClientId), _stmt.getText(_columnIndexOfText), _stmt.getText(_columnIndexOfTranslatedText)))
                }
            } finally {
                _stmt.close()
            }
        }
        1 -> {
            val gameStateContext = p0 as SessionState2
            // Returns null, not a record, when the context has no ball states or no selected hits.
            val o = if (gameStateContext.hasBallStates) {
                // Keeps only target states that are both NonFunctionalTargetState and
                // PressureCheck, after which only contracted ones are passed to countSelected.
                val states = gameStateContext.targetStates.filterIsInstance<NonFunctionalTargetState>().filterIsInstance<PressureCheck>()
                val allContracted = states.filter { it.isContracted }
                val hitsSelected = countSelected(allContracted)
                val empty = hitsSelected.filterIsInstance<TargetState>().filter { it.ballState.isFalling }
                // value is the percentage of selected hits that are TargetState with a falling
                // ball: 3 of 12 gives 25.0. Selected items that are not TargetState count only in
                // the denominator.
                if (hitsSelected.isEmpty()) null else MetricRecord(
                    type = "${clientId}_target",
                    version = "v2",
                    value = empty.size.toFloat() / hitsSelected.size * 100f
                )
            } else {
                null
            }

            o
        }
        else -> {
            val _connection = p0 as SQLiteConnection
            val obj = clientId as String
            // Here clientId is bound as the lower bound for readAt rather than matched against a
            // client column; rows come back oldest first.
            val _stmt = _connection.prepare("\n        SELECT * \n        FROM body_temperature \n        WHERE \n            readAt > ?\n        ORDER BY readAt ASC\n    ")

            try {
                _stmt.bindText(1, obj)
                val _columnIndexOfReadAt = getColumnIndexOrThrow(_stmt, "readAt")
                val _columnIndexOfTemperature = getColumnIndexOrThrow(_stmt, "temperature")
                val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfUtcOffset = getColumnIndexOrThrow(_stmt, "utcOffset")
                ArrayList<BodyTemperatureEntity>().apply {
                    while (_stmt.step()) {
                        val _tmpReadAt = _stmt.getText(_columnIndexOfReadAt)
                        // temperature is read as Double and narrowed to Float.
                        val _tmpTemperature = _stmt.getDouble(_columnIndexOfTemperature).toFloat()
                        val _tmpSource = _stmt.getText(_columnIndexOfSource)
                        val _tmpUtcOffset = _stmt.getText(_columnIndexOfUtcOffset)
                        // The constructor takes readAt, source, temperature, utcOffset, an order
                        // that differs from the read order above.
                        add(BodyTemperatureEntity(_tmpReadAt, _tmpSource, _tmpTemperature, _tmpUtcOffset))
                    }
                }
            } finally {
                _stmt.close()
            }
        }
    }
}
