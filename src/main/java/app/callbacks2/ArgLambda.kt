/*
 * Bundles three unrelated callbacks into one Function1. The constructor's kind chooses which one
 * invoke runs, and arg1 to arg3 hold the values that callback needs; they are cast back to their
 * real types on every call. Kind 0 maps annotation ranges one at a time and swaps a span style
 * that directly follows a target range. Kind 1 registers a navigation destination, and every other
 * kind reads activity rows from a SQLite connection into entities. A mismatch between kind and
 * argument types throws ClassCastException at invoke, not at construction.
 */
package app.callbacks2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.syralia.QuaviTixScreen
import app.quavitix.QuaviTixViewModel
import com.talratix.guarda.storage.database.tables.activities.ActivityEntity
import kotlin.jvm.internal.Ref

internal class ArgLambda(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                // The BooleanRef is shared across calls and records whether the previous range
                // passed in equalled target, so this branch only works when it is invoked in order
                // over a sequence of ranges.
                val lastClicked = arg1 as Ref.BooleanRef
                val target = arg2 as AnnotatedString.Range<*>
                val replacementStyle = arg3 as SpanStyle?
                val range = it as AnnotatedString.Range<*>
                var result: AnnotatedString.Range<*> = range
                // A span style is replaced only when the range seen just before it equalled target
                // and it has exactly the same start and end. Example: with target a link over 3..7
                // followed by a SpanStyle over 3..7, the first call returns the link and sets the
                // flag. The second call sees the flag, matches 3..7 and returns replacementStyle,
                // or an empty SpanStyle when that is null.
                if (lastClicked.element) {
                    val item = range.item
                    val end = range.end
                    val start = range.start
                    if (item is SpanStyle && start == target.start && end == target.end) {
                        result = AnnotatedString.Range(
                            item = replacementStyle ?: SpanStyle(),
                            start = start,
                            end = end
                        )
                    }
                }
                // The flag is reset on every call, so a replacement only reaches the range
                // immediately after the target.
                lastClicked.element = target == range
                result
            }
            1 -> {
                val wizardViewModel = arg1 as QuaviTixViewModel
                val wizardState = arg2 as LazyListState
                val onClose = arg3 as () -> Unit
                val navGraphBuilder = it as NavGraphBuilder
                // The view model, list state and onClose captured at construction are used
                // whenever the destination is composed, and step selection goes to the view
                // model's onStepSelected.
                navGraphBuilder.composable("quaviTixScreen") {
                    QuaviTixScreen(wizardViewModel, wizardState, onClose, wizardViewModel::onStepSelected)
                }
                Unit
            }
            else -> {
                val startDate = arg1 as String
                val endDate = arg2 as String
                val accountId = arg3 as String
                val connection = it as SQLiteConnection
                // Each row's endAt is converted to local time and cut to a year-month-day string,
                // and both bounds are cut the same way, so BETWEEN compares whole days and
                // includes both end days. Rows whose accountId equals the given id or is NULL are
                // kept, ordered oldest endAt first.
                val statement = connection.prepare(
                    "SELECT * FROM activity\n            WHERE strftime('%Y-%m-%d', DATETIME(endAt, 'localtime')) BETWEEN \n                      strftime('%Y-%m-%d', ?) \n                      AND strftime('%Y-%m-%d', ?)\n            AND type != ''\n            AND (accountId=? OR accountId IS NULL)\n            ORDER BY endAt ASC"
                )
                try {
                    // The placeholders are filled in order: start bound, end bound, account id.
                    statement.bindText(1, startDate)
                    statement.bindText(2, endDate)
                    statement.bindText(3, accountId)
                    // Column positions are looked up by name once, before stepping, and reused for
                    // every row; a missing column throws here before any row is read.
                    val startAtIndex = getColumnIndexOrThrow(statement, "startAt")
                    val endAtIndex = getColumnIndexOrThrow(statement, "endAt")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val activityIdIndex = getColumnIndexOrThrow(statement, "activityId")
                    val sessionKeyIndex = getColumnIndexOrThrow(statement, "sessionKey")
                    val focusIndex = getColumnIndexOrThrow(statement, "focus")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val caloriesIndex = getColumnIndexOrThrow(statement, "calories")
                    val startedByIndex = getColumnIndexOrThrow(statement, "startedBy")
                    val maxStarsIndex = getColumnIndexOrThrow(statement, "maxStars")
                    val achievedStarsIndex = getColumnIndexOrThrow(statement, "achievedStars")
                    val exerciseCountIndex = getColumnIndexOrThrow(statement, "exerciseCount")
                    val sourceIndex = getColumnIndexOrThrow(statement, "source")
                    val activityOriginIndex = getColumnIndexOrThrow(statement, "activityOrigin")
                    val accountIdIndex = getColumnIndexOrThrow(statement, "accountId")
                    val utcOffsetIndex = getColumnIndexOrThrow(statement, "utcOffset")
                    val result = ArrayList<ActivityEntity>()
                    // step advances one row per pass and returns false after the last row, so a
                    // query with no matches yields an empty list.
                    while (statement.step()) {
                        // startAt, endAt, type and name are read without a null check. Every other
                        // column is tested with isNull first and becomes null when unset.
                        val startAt = statement.getText(startAtIndex)
                        val endAt = statement.getText(endAtIndex)
                        val type = statement.getText(typeIndex)
                        val name = statement.getText(nameIndex)
                        val activityId =
                            if (statement.isNull(activityIdIndex)) null else statement.getText(activityIdIndex)
                        val sessionKey =
                            if (statement.isNull(sessionKeyIndex)) null else statement.getText(sessionKeyIndex)
                        val focus = if (statement.isNull(focusIndex)) null else statement.getText(focusIndex)
                        // Integer columns are read as Long and narrowed with toInt, which keeps
                        // only the low 32 bits of values outside the Int range.
                        val duration =
                            if (statement.isNull(durationIndex)) null else statement.getLong(durationIndex).toInt()
                        val calories =
                            if (statement.isNull(caloriesIndex)) null else statement.getLong(caloriesIndex).toInt()
                        val startedBy =
                            if (statement.isNull(startedByIndex)) null else statement.getText(startedByIndex)
                        val maxStars =
                            if (statement.isNull(maxStarsIndex)) null else statement.getLong(maxStarsIndex).toInt()
                        val achievedStars =
                            if (statement.isNull(achievedStarsIndex)) null else statement.getLong(achievedStarsIndex).toInt()
                        val exerciseCount =
                            if (statement.isNull(exerciseCountIndex)) null else statement.getLong(exerciseCountIndex).toInt()
                        val source = if (statement.isNull(sourceIndex)) null else statement.getText(sourceIndex)
                        val activityOrigin =
                            if (statement.isNull(activityOriginIndex)) null else statement.getText(activityOriginIndex)
                        val rowAccountId =
                            if (statement.isNull(accountIdIndex)) null else statement.getText(accountIdIndex)
                        val utcOffset =
                            if (statement.isNull(utcOffsetIndex)) null else statement.getText(utcOffsetIndex)
                        result.add(
                            ActivityEntity(
                                startAt,
                                endAt,
                                type,
                                name,
                                activityId,
                                sessionKey,
                                focus,
                                duration,
                                calories,
                                startedBy,
                                maxStars,
                                achievedStars,
                                exerciseCount,
                                source,
                                activityOrigin,
                                rowAccountId,
                                utcOffset
                            )
                        )
                    }
                    result
                } finally {
                    // Closing in finally releases the statement whether binding, column lookup or
                    // row reading succeeds or throws.
                    statement.close()
                }
            }
        }
    }
}
