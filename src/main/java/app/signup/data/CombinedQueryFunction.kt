/*
 * Packs several unrelated one-argument operations into one callable, chosen by caseIndex: database
 * writes and an activity query that run on a SQLiteConnection, a metric computed from calibration
 * events, and Compose offset, list and form-state builders. Each case casts first, second and the
 * invoke argument to the types it needs, so the caller must pass values that match the chosen case
 * or the cast throws ClassCastException. Cases that act only by side effect return Unit.
 */
package app.signup.data

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.activities.ActivitiesUiState
import app.activities.ui.ActivityItem
import app.activities.ui.KeyMetricsSection
import app.binding.BoundItem
import app.binding.util.applyText
import app.calibration.CalibrationContext
import app.calibration.CalibrationSample
import app.form.FormUiState
import app.form.FormViewModel
import app.gamestate.calc.MetricRecord
import app.progress.ProgressUiState
import app.progress.ui.IndicatorRadius
import app.record.data.RecordDaoImpl
import app.record.data.RecordEntity
import app.ui.dimens11.Dimens
import com.talratix.guarda.member.app.unified.lib.session.CalibrationReason
import com.talratix.guarda.storage.database.tables.activities.ActivityEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.LegalAgreementEntity
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

/**
 * first and second are captured inputs whose meaning depends on caseIndex, while invoke's argument
 * supplies the third input at call time.
 */
class CombinedQueryFunction(val caseIndex: Int, val first: Any, val second: Any) : (Any?) -> Any? {
    /**
     * Any caseIndex outside 0 to 6 falls to the else branch, so an unexpected index runs the
     * activity query rather than failing.
     */
    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        0 -> {
            val dao = first as SignupDaoImpl
            val entity = second as LegalAgreementEntity
            val _connection = p0 as SQLiteConnection
            // Writes the agreement through the DAO's insert adapter on the caller's connection, so
            // it joins whatever transaction the caller holds.
            dao.legalAgreementInsertAdapter.insert(_connection, entity)
            Unit
        }
        1 -> {
            val dao = first as RecordDaoImpl
            val record = second as RecordEntity
            val _connection = p0 as SQLiteConnection
            dao.recordAdapter.save(_connection, record)
            Unit
        }
        2 -> {
            val metricName = first as String
            val reason = second as CalibrationReason
            val calibrationContext = p0 as CalibrationContext
            val events = calibrationContext.events
            // runBlocking collects the whole events flow on the calling thread, so this case
            // returns only once the flow completes.
            val samples = runBlocking(EmptyCoroutineContext) {
                events.filterIsInstance<CalibrationSample>().toList()
            }
            // Largest absolute change between consecutive samples that carry the given reason
            val largestChange = samples
                .zipWithNext { previous, current ->
                    if (current.reason == reason) current.value - previous.value else null
                }
                .filterNotNull()
                .maxByOrNull { abs(it) }
            // Deltas are attributed to the later sample of each pair: values 2, 5, 1 with the
            // reason on the last two give deltas 3 and -4, and maxByOrNull on abs picks -4,
            // keeping its sign. With fewer than two samples or no matching reason, value is null.
            MetricRecord(
                type = metricName,
                version = "v1",
                value = largestChange
            )
        }
        3 -> {
            val scope = first as BoxWithConstraintsScope
            val progress = second as ProgressUiState
            val density = p0 as Density
            // x is the indicator centre in Dp along the width: percentage 50 on a 300.dp box gives
            // 150.dp. Nothing clamps percentage, so values outside 0 to 100 place the indicator
            // outside the box.
            val x = scope.maxWidth * progress.percentage / 100
            val radius = IndicatorRadius
            with(density) {
                // Subtracting the radius turns the centre into a top-left corner that is
                // vertically centred: with x 150.dp, height 40.dp and radius 8.dp this is (142.dp,
                // 12.dp), then rounded to whole pixels at the current density.
                IntOffset((x - radius).roundToPx(), (scope.maxHeight / 2 - radius).roundToPx())
            }
        }
        4 -> {
            val viewModel = first as FormViewModel
            val value = second as String
            val state = p0 as FormUiState
            // The fields object is taken from the view model's current uiState, not from the
            // passed state, so the passed state keeps only its other top-level properties.
            state.copy(fields = viewModel.uiState.value.fields.copy(selectedValue = value))
        }
        5 -> {
            val items = first as ActivitiesUiState
            val onViewAllClick = second as (String) -> Unit

            // Adds, in order, the key metrics header, a spacer and one row per activity, after any
            // items already added to this scope.
            val LazyColumn = p0 as LazyListScope

            LazyColumn.item {
                KeyMetricsSection(state = items)
            }

            LazyColumn.item {
                Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
            }

            // Each row's click forwards that row's activity id to onViewAllClick.
            LazyColumn.items(items.activities) { activity ->
                ActivityItem(
                    activity = activity,
                    onActivityClick = { activityId ->
                        onViewAllClick(activityId)
                    }
                )
            }
            Unit
        }
        6 -> {
            val items = first as Map<*, BoundItem>
            val text = second as MutableState<String>
            // Keys are ignored; every bound item's target receives the same current text value.
            for ((_, item) in items) {
                applyText(item.target, text.value)
            }
            Unit
        }
        else -> {
            val endAfter = first as String
            val accountId = second as String
            val _connection = p0 as SQLiteConnection
            // Selects activities ending after endAfter with a non-empty type, belonging to the
            // given account or to no account, earliest endAt first.
            val _stmt = _connection.prepare("\n        SELECT * FROM activity\n        WHERE endAt > ?\n        AND type != ''\n        AND (accountId=? OR accountId IS NULL)\n        ORDER BY endAt ASC\n    ")

            try {
                _stmt.bindText(1, endAfter)
                _stmt.bindText(2, accountId)
                // Column indexes are resolved by name once before the loop, so a missing column
                // throws before any row is read.
                val _columnIndexOfStartAt = getColumnIndexOrThrow(_stmt, "startAt")
                val _columnIndexOfEndAt = getColumnIndexOrThrow(_stmt, "endAt")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfActivityId = getColumnIndexOrThrow(_stmt, "activityId")
                val _columnIndexOfSessionKey = getColumnIndexOrThrow(_stmt, "sessionKey")
                val _columnIndexOfFocus = getColumnIndexOrThrow(_stmt, "focus")
                val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfCalories = getColumnIndexOrThrow(_stmt, "calories")
                val _columnIndexOfStartedBy = getColumnIndexOrThrow(_stmt, "startedBy")
                val _columnIndexOfMaxStars = getColumnIndexOrThrow(_stmt, "maxStars")
                val _columnIndexOfAchievedStars = getColumnIndexOrThrow(_stmt, "achievedStars")
                val _columnIndexOfExerciseCount = getColumnIndexOrThrow(_stmt, "exerciseCount")
                val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfActivityOrigin = getColumnIndexOrThrow(_stmt, "activityOrigin")
                val _columnIndexOfAccountId = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfUtcOffset = getColumnIndexOrThrow(_stmt, "utcOffset")
                ArrayList<ActivityEntity>().apply {
                    while (_stmt.step()) {
                        // The first four columns are read without null checks; every later column
                        // becomes null when its value is SQL NULL.
                        val _tmpStartAt = _stmt.getText(_columnIndexOfStartAt)
                        val _tmpEndAt = _stmt.getText(_columnIndexOfEndAt)
                        val _tmpType = _stmt.getText(_columnIndexOfType)
                        val _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpActivityId = if (_stmt.isNull(_columnIndexOfActivityId)) null else _stmt.getText(_columnIndexOfActivityId)
                        val _tmpSessionKey = if (_stmt.isNull(_columnIndexOfSessionKey)) null else _stmt.getText(_columnIndexOfSessionKey)
                        val _tmpFocus = if (_stmt.isNull(_columnIndexOfFocus)) null else _stmt.getText(_columnIndexOfFocus)
                        // Integer columns are read as Long and narrowed with toInt, so values
                        // beyond Int range wrap.
                        val _tmpDuration = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getLong(_columnIndexOfDuration).toInt()
                        val _tmpCalories = if (_stmt.isNull(_columnIndexOfCalories)) null else _stmt.getLong(_columnIndexOfCalories).toInt()
                        val _tmpStartedBy = if (_stmt.isNull(_columnIndexOfStartedBy)) null else _stmt.getText(_columnIndexOfStartedBy)
                        val _tmpMaxStars = if (_stmt.isNull(_columnIndexOfMaxStars)) null else _stmt.getLong(_columnIndexOfMaxStars).toInt()
                        val _tmpAchievedStars = if (_stmt.isNull(_columnIndexOfAchievedStars)) null else _stmt.getLong(_columnIndexOfAchievedStars).toInt()
                        val _tmpExerciseCount = if (_stmt.isNull(_columnIndexOfExerciseCount)) null else _stmt.getLong(_columnIndexOfExerciseCount).toInt()
                        val _tmpSource = if (_stmt.isNull(_columnIndexOfSource)) null else _stmt.getText(_columnIndexOfSource)
                        val _tmpActivityOrigin = if (_stmt.isNull(_columnIndexOfActivityOrigin)) null else _stmt.getText(_columnIndexOfActivityOrigin)
                        val _tmpAccountId = if (_stmt.isNull(_columnIndexOfAccountId)) null else _stmt.getText(_columnIndexOfAccountId)
                        val _tmpUtcOffset = if (_stmt.isNull(_columnIndexOfUtcOffset)) null else _stmt.getText(_columnIndexOfUtcOffset)
                        add(ActivityEntity(_tmpStartAt, _tmpEndAt, _tmpType, _tmpName, _tmpActivityId, _tmpSessionKey, _tmpFocus, _tmpDuration, _tmpCalories, _tmpStartedBy, _tmpMaxStars, _tmpAchievedStars, _tmpExerciseCount, _tmpSource, _tmpActivityOrigin, _tmpAccountId, _tmpUtcOffset))
                    }
                }
            } finally {
                // The statement is closed even when binding, lookup or reading throws; the
                // connection stays open and belongs to the caller.
                _stmt.close()
            }
        }
    }
}
