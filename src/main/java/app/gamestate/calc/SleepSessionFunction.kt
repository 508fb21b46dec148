/*
 * Three one-argument callbacks, selected by caseIndex, share the threshold string in different
 * roles. In case 0 it is the metric name, in case 1 it is the bound lower limit for endAt, and
 * otherwise it is the value compared with a pair's first element. Case 0 mirrors the rising/empty
 * calculation in CalibrationAverageFunction, using falling and full balls instead.
 */
package app.gamestate.calc

import app.database.util.BallState
import app.database.util.SessionState2
import app.mband.sdk.WorkoutHelpers
import app.util.calculateTotalDuration
import com.talratix.guarda.storage.database.tables.sleepsession.SleepSessionEntity
import academy.ui.DbConnection

// Case 0 computes a percentage metric, case 1 loads sleep sessions, otherwise matches a pair's first value.
class SleepSessionFunction(
    private val threshold: String,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            val context = input as SessionState2
            val iterable = context.getBallStates()
            val withPrevious = ArrayList<BallState>()
            for (item in iterable) {
                val ball = item as BallState
                if (ball.getPreviousBallState() != null) {
                    withPrevious.add(ball)
                }
            }
            val falling = ArrayList<BallState>()
            for (ball in withPrevious) {
                if (ball.isFalling()) {
                    falling.add(ball)
                }
            }
            // With no falling balls the result is null instead of a Metric. Otherwise the value is
            // the full balls' total duration as a percentage of that of all falling balls, so 6000
            // out of 8000 gives 75.0.
            if (falling.isEmpty()) {
                null
            } else {
                val full = ArrayList<BallState>()
                for (ball in falling) {
                    if (ball.isFull()) {
                        full.add(ball)
                    }
                }
                val percentage = calculateTotalDuration(full).toFloat() / calculateTotalDuration(falling) * 100.0f
                Metric(name = threshold, version = "v1", rawFloatValue = percentage)
            }
        }
        1 -> {
            val connection = input as DbConnection
            // Rows come back ordered by endAt ascending, and an empty result yields an empty list.
            // The statement is closed in finally whether or not reading succeeds.
            val statement = connection.prepare("SELECT * FROM sleep_session WHERE endAt > ? ORDER BY endAt ASC")
            val list = ArrayList<SleepSessionEntity>()
            try {
                statement.bindString(1, threshold)
                val startAtIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "startAt")
                val endAtIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "endAt")
                val sourceIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "source")
                val utcOffsetIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "utcOffset")
                while (statement.step()) {
                    val startAt = statement.getText(startAtIndex)
                    val endAt = statement.getText(endAtIndex)
                    // The source and utcOffset columns are checked for SQL NULL and mapped to
                    // Kotlin null, while startAt and endAt are read without that check.
                    val source = if (!statement.isNull(sourceIndex)) statement.getText(sourceIndex) else null
                    val utcOffset = if (!statement.isNull(utcOffsetIndex)) statement.getText(utcOffsetIndex) else null
                    list.add(SleepSessionEntity(startAt, endAt, source, utcOffset))
                }
            } finally {
                statement.close()
            }
            list
        }
        else -> {
            val pair = input as Pair<*, *>
            // Compares with equals, so only a first element equal to the threshold string gives
            // true.
            pair.first == threshold
        }
    }
}
