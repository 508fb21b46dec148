/*
 * Maps an index to one of several unrelated single-argument actions, so one class can serve as a
 * state updater, a database read, a string or font conversion, navigation options or a game state
 * reset. The index is fixed at construction, and invoke casts its argument to the type its branch
 * expects.
 */
package app.dashboard.oncall

import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import app.game.model.GameUiState
import app.navigation.compose2.ConnectRoute

/**
 *
 * Function whose behaviour is chosen by the given variant index.
 *
 */
class OnCallActionLambda(
    private val variantIndex: Int,
) : (Any?) -> Any? {
    /**
     * Each variant casts p1 to its own type. A value of the wrong type for the index throws
     * ClassCastException. Variant 6 (the schedule slot screen's) is in OnCallActionLambdaOtherJobs.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variantIndex) {
            0 -> {
                // Used by OnCallViewModel.onChatError: it ends loading and flags the error, so
                // OnCallContent shows the retry panel.
                p1 as OnCallUiState
                p1.copy(
                    isLoading = false,
                    hasError = true,
                )
            }
            1 -> {
                p1 as SQLiteConnection
                val stmt = p1.prepare("SELECT isMultiSessionProgram FROM session_configs WHERE sessionId is 1")
                try {
                    if (stmt.step()) {
                        // Only column 0 of the first row is read. A value of 0 gives false and any
                        // other number gives true (2 gives true). A missing row or an SQL NULL
                        // gives null.
                        val value = if (stmt.isNull(0)) null else stmt.getLong(0).toInt()
                        value?.let { it != 0 }
                    } else {
                        null
                    }
                } finally {
                    stmt.close()
                }
            }
            2 -> {
                p1 as String
                p1.lowercase()
            }
            3 -> {
                p1 as String
                p1
            }
            4 -> {
                // FontWeight requires a weight in 1..1000, so other values throw
                // IllegalArgumentException.
                FontWeight(p1 as Int)
            }
            5 -> {
                p1 as NavOptionsBuilder
                p1.run {
                    launchSingleTop = true
                    popUpTo<ConnectRoute> {
                        inclusive = true
                    }
                }
            }
            7 -> {
                p1 as NavOptionsBuilder
                p1.run {
                    popUpTo(0)
                }
            }
            else -> {
                p1 as GameUiState
                p1.copy(targetCircleProgressPosition = null)
            }
        }
    }
}
