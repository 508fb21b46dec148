/*
 * Kind 0 applies a session state update keyed by sessionKey using two navigation lambdas. Any
 * other kind reports whether at least one move_favorite row carries that sessionKey.
 */
package app.gamestate.calc

import androidx.sqlite.SQLiteConnection
import app.callbacks2.applyStateUpdate
import app.database.util.SessionState2
import app.navigation5.NavigationStateLambda
import app.navigation5.UpdateStateLambda

class MoveFavoriteLookup(
    val sessionKey: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> applyStateUpdate(
            p1 as SessionState2,
            sessionKey,
            NavigationStateLambda(1),
            UpdateStateLambda(1),
        )
        else -> (p1 as SQLiteConnection)
            .prepare("SELECT COUNT(*) FROM move_favorite WHERE sessionKey=?")
            .use { stmt ->
                stmt.bindText(1, sessionKey)
                // A count of 3 maps to true and a count of 0 maps to false. The null results apply
                // only if the statement yields no row or a null count.
                if (stmt.step()) (if (stmt.isNull(0)) null else stmt.getLong(0).toInt())?.let { it != 0 } else null
            }
    }
}
