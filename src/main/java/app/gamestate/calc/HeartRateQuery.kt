/*
 * Kind 0 applies a session state update keyed by associatedId. It passes applyStateUpdate a
 * UiActionFunction(0), which computes the enabled-and-selected target percentage, together with
 * MixedLambda(3). Any other kind loads every heart_rate row for that associatedId.
 */
package app.gamestate.calc

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.callbacks2.applyStateUpdate
import app.cv.session.MixedLambda
import app.database.util.SessionState2
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity

class HeartRateQuery(
    val associatedId: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> applyStateUpdate(
            p1 as SessionState2,
            associatedId,
            UiActionFunction(0),
            MixedLambda(3),
        )
        else -> (p1 as SQLiteConnection)
            .prepare("SELECT * FROM heart_rate WHERE associated_id=? ORDER BY readAt DESC")
            .use { stmt ->
                stmt.bindText(1, associatedId)
                // This query has no row limit, unlike the readAt-based one in HeartRateOrPhase,
                // and it returns the newest rows first. The row mapping is the same: read and
                // source are narrowed to Int and the three text columns are nullable. An id with
                // no rows yields an empty list.
                val i = getColumnIndexOrThrow(stmt, "readAt")
                val r = getColumnIndexOrThrow(stmt, "read")
                val s = getColumnIndexOrThrow(stmt, "source")
                val d = getColumnIndexOrThrow(stmt, "dataSource")
                val a = getColumnIndexOrThrow(stmt, "associated_id")
                val u = getColumnIndexOrThrow(stmt, "utcOffset")
                buildList {
                    while (stmt.step()) {
                        add(HeartRateEntity(stmt.getLong(r).toInt(), stmt.getLong(s).toInt(), stmt.getText(i), if (stmt.isNull(d)) null else stmt.getText(d), if (stmt.isNull(a)) null else stmt.getText(a), if (stmt.isNull(u)) null else stmt.getText(u)))
                    }
                }
            }
    }
}
