/*
 * Picks one of two jobs by kind. Kind 0 averages the missedBy values of visible non-functional
 * target states in a session state and returns them as a metric named readAfter plus "_target".
 * Any other kind reads distance rows whose readAt comes after readAfter. The argument must be a
 * SessionState2 for kind 0 and a SQLiteConnection otherwise, or the unchecked cast throws
 * ClassCastException.
 */
package app.gamestate.calc

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.database.util.NonFunctionalTargetState
import app.database.util.SessionState2
import app.database.util.filterVisible
import com.talratix.guarda.storage.database.tables.distance.DistanceEntity

class DistanceQuery(
    val readAfter: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // When no visible target has a non-null missedBy, the result is null rather than an
        // average of an empty list; misses of 2.0 and 4.0 give a value of 3.0.
        0 -> (p1 as SessionState2)
            .getOtherStates()
            .filterVisible()
            .filterIsInstance<NonFunctionalTargetState>()
            .mapNotNull { it.missedBy }
            .takeIf { it.isNotEmpty() }
            ?.average()
            ?.let { MetricRecord("${readAfter}_target", "v1", value = it) }
        else -> (p1 as SQLiteConnection)
            .prepare("SELECT * FROM distance WHERE readAt > ? ORDER BY readAt ASC LIMIT 10000")
            .use { stmt ->
                stmt.bindText(1, readAfter)
                // Each column index is resolved by name once, before stepping, because SELECT *
                // does not pin column order, and a missing column throws. At most the 10000
                // earliest rows after readAfter come back, oldest first. source and sessionId may
                // be null.
                val i = getColumnIndexOrThrow(stmt, "readAt")
                val r = getColumnIndexOrThrow(stmt, "value")
                val s = getColumnIndexOrThrow(stmt, "source")
                val d = getColumnIndexOrThrow(stmt, "sessionId")
                val a = getColumnIndexOrThrow(stmt, "utcOffset")
                buildList {
                    while (stmt.step()) {
                        add(DistanceEntity(stmt.getDouble(r), stmt.getText(i), if (stmt.isNull(s)) null else stmt.getText(s), if (stmt.isNull(d)) null else stmt.getText(d), stmt.getText(a)))
                    }
                }
            }
    }
}
