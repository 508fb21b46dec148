/*
 * Holds four lambda bodies selected by caseIndex, each combining the single captured key string
 * with the invoke parameter. Case 0 runs a resting heart rate read on a passed SQLite connection,
 * and case 1 rewrites an option's selection. Case 2 turns the highest enabled target into a
 * Metric, and every other index combines the key with a text. Passing a p1 of the wrong type for
 * the case throws ClassCastException.
 */
package app.storage.dao

import app.chat.ChatFragmentHelper
import com.talratix.guarda.storage.database.tables.restingheartrate.RestingHeartRateEntity
import androidx.sqlite.SQLiteConnection
import app.mband.sdk.WorkoutHelpers
import app.gamestate.calc.Metric
import app.onboarding7.Option
import app.database.util.NonFunctionalTargetState
import shared.SessionState
import shared.filterEnabled
import text.StringSplitter

// One class backs several unrelated lambdas; caseIndex selects the body.
class DaoQueryLambda(
    val key: String,
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when(caseIndex) {
            0 -> {
                val anchor = key

                val connection = p1 as SQLiteConnection
                // readAt is bound and compared as text, so the "after" test and the ascending
                // order follow string comparison, and at most 10000 rows come back.
                val statement = connection.prepare("SELECT * FROM resting_heart_rate WHERE readAt > ? ORDER BY readAt ASC LIMIT 10000")
                try {
                    statement.bindText(1, anchor)
                    val readAtIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "readAt")
                    val valueIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "value")
                    val sourceIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "source")
                    val sessionIdIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "sessionId")
                    val utcOffsetIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "utcOffset")
                    val list = ArrayList<RestingHeartRateEntity>()
                    while (statement.step()) {
                        val readAt = statement.getText(readAtIndex)
                        // value is read as a 64-bit integer and narrowed to Int.
                        val value = statement.getLong(valueIndex).toInt()
                        val source = if (statement.isNull(sourceIndex)) {
                            null
                        } else {
                            statement.getText(sourceIndex)
                        }
                        val sessionId = if (statement.isNull(sessionIdIndex)) {
                            null
                        } else {
                            statement.getText(sessionIdIndex)
                        }
                        val utcOffset = if (statement.isNull(utcOffsetIndex)) {
                            null
                        } else {
                            statement.getText(utcOffsetIndex)
                        }
                        list.add(RestingHeartRateEntity(readAt, value, source, sessionId, utcOffset))
                    }
                    return list
                } finally {
                    // Closing in finally frees the statement whether the loop finishes, a column
                    // lookup throws or the return runs.
                    statement.close()
                }
            }
            1 -> {

                val option = p1 as Option
                // With key "b", the option keyed "b" becomes selected and every other option is
                // deselected; a non-matching free-text option also loses its freeText.
                if (option.key == key) {
                    return option.copy(isSelected = true)
                }

                if (option.isFreeText) {
                    return option.copy(isSelected = false, freeText = null)
                }

                return option.copy(isSelected = false)
            }

            2 -> {
                val metricKey = this.key

                val sessionState = p1 as SessionState
                val enabledStates = filterEnabled(
                    sessionState.getOtherStates()
                )

                val targetStates = ArrayList<NonFunctionalTargetState>()
                // Keeps only the NonFunctionalTargetState entries among the states returned by
                // filterEnabled; the next loop then drops those whose targetValue is null.
                for (state in enabledStates) {
                    if (state is NonFunctionalTargetState) {
                        targetStates.add(state)
                    }
                }

                val targetValues = ArrayList<Float>()
                for (targetState in targetStates) {
                    val targetValue = targetState.targetValue
                    if (targetValue != null) {
                        targetValues.add(targetValue)
                    }
                }

                var result: Any? = null

                val nonEmptyValues = if (targetValues.isEmpty()) {
                    null
                } else {
                    targetValues
                }

                // Example: target values 3.0 and 7.5 with key "steps" give Metric("steps_target",
                // "v1", null, 7.5, null). When there are no values at all, the result is null
                // instead of a Metric.
                val highest = if (nonEmptyValues != null) {
                    nonEmptyValues.maxOrNull()
                } else {
                    null
                }

                if (highest != null) {
                    val highestValue = highest.toDouble()
                    result = Metric(
                        "${metricKey}_target",
                        "v1",
                        null,
                        highestValue,
                        null
                    )
                }

                return result
            }

            else -> {
                val text = p1 as String

                val result =
                    if (StringSplitter.test(text)) {
                        // When the test passes, the longer string wins and equal lengths keep
                        // text: with key "ab" and text "xyz", "xyz" is returned.
                        if (text.length < key.length) key else text
                    } else {
                        // Otherwise both strings go to concatStrings, with the key first.
                        ChatFragmentHelper.concatStrings(
                            key,
                            text
                        )

                    }
                return result
            }
        }
    }

}
