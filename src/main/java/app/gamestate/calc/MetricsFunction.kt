/*
 * Picks a job by `kind` and casts `input` to match. Kind 0 turns the population standard deviation
 * of tilt before the first event into a "v1" Metric. Kind 1 reads step rows that end after the
 * timestamp in `value` into a list of StepEntity. Any other kind passes `value`, then 5, to two
 * calls on the state and returns Unit.
 */
package app.gamestate.calc

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.session.event.SessionEventWindow
import com.talratix.guarda.storage.database.tables.steps.StepEntity
import linearequation.populationStandardDeviation

public class MetricsFunction(public val value: String, public val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(input: Any?): Any? {
    return when (kind) {
      0 -> {
        val context = input as SessionEventWindow
        Metric(
          name = value,
          version = "v1",
          rawFloatValue = context.eventsBeforeFirst
            .map { it.tilt }
            .populationStandardDeviation()
        )
      }
      1 -> {
        val rcvDateTime = value
        val connection = input as SQLiteConnection
        // The comparison is strict, so a row ending exactly at the bound time is left out. Rows
        // with zero steps are skipped, and the rest come oldest first by endAt.
        val statement = connection.prepare("\n                SELECT *\n                FROM steps\n                WHERE\n                    endAt > ? AND steps > 0\n                ORDER BY endAt ASC\n            ")
        try {
          statement.bindText(1, rcvDateTime)
          // The indexes are looked up once before the loop. A missing column throws here, before
          // any row is read.
          val startAtIndex = getColumnIndexOrThrow(statement, "startAt")
          val endAtIndex = getColumnIndexOrThrow(statement, "endAt")
          val stepsIndex = getColumnIndexOrThrow(statement, "steps")
          val sourceIndex = getColumnIndexOrThrow(statement, "source")
          val utcOffsetIndex = getColumnIndexOrThrow(statement, "utcOffset")
          val steps = ArrayList<StepEntity>()
          while (statement.step()) {
            val startAt = statement.getText(startAtIndex)
            val endAt = statement.getText(endAtIndex)
            // The stored Long is narrowed to Int.
            val stepCount = statement.getLong(stepsIndex).toInt()
            // Only source and utcOffset can be null. The other columns are read without a null
            // check.
            val source = if (statement.isNull(sourceIndex)) null else statement.getText(sourceIndex)
            val utcOffset = if (statement.isNull(utcOffsetIndex)) null else statement.getText(utcOffsetIndex)
            steps.add(StepEntity(stepCount, startAt, endAt, source, utcOffset))
          }
          steps
        } finally {
          // Runs even on failure, so the statement is closed before the list is returned or an
          // error escapes.
          statement.close()
        }
      }
      else -> {
        val state = input as L1.M_2
        L1.I_2.c(state, value)
        L1.I_2.e(state, 5)
        Unit
      }
    }
  }
}
