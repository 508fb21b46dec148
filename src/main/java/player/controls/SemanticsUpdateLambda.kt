/*
 * Function object that picks its action by arity: 0 and 1 pass the argument, cast to M_2, with
 * workoutSessionId to I_2.c, and any other value updates a database row.
 */
package player.controls

import L1.I_2
import L1.M_2
import androidx.sqlite.SQLiteConnection

private class SemanticsUpdateLambda(
  private val workoutSessionId: String,
  private val arity: Int,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (arity) {
      0 -> {
        p1 as M_2
        I_2.c(p1, workoutSessionId)
      }
      1 -> {
        p1 as M_2
        I_2.c(p1, workoutSessionId)
      }
      else -> {
        // Sets manualFinish to 1 on the stats row whose id is workoutSessionId, and use closes the
        // statement afterwards.
        p1 as SQLiteConnection
        p1.prepare("UPDATE move_workout_session_stats SET manualFinish = 1 WHERE id=?").use { stmt ->
          stmt.bindText(1, workoutSessionId)
          stmt.step()
        }
      }
    }
  }
}
