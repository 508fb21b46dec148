/*
 * Bundles nine one-argument callbacks, selected by caseIndex, each reading captured as the object
 * it closes over. They build a measurement Metric from a SessionEventWindow, set a graphics
 * layer's alpha, format a map entry, update home and move-progress UI state, fetch emoji
 * categories, apply a repository value, load light_als rows from the database, and map a value
 * onto a hurdles point. Branches that update state return Unit; the rest return their computed
 * value. Inputs and captured values are cast unchecked, so each caseIndex must be paired with the
 * matching captured object and input type.
 */
package app.gamestate.calc

import app.callbacks2.ActionLambda2
import app.home.viewmodel.HomeViewModel
import app.exercise3.HurdlesState
import app.insurance.InsuranceLookupQuery
import app.insurance.InsurancePayerQuery
import app.inappmessage.MultiActionLambda
import app.loki.ui2.SessionResultActions
import app.loki.ui2.SessionResultLambda
import app.measure.DawnLambda
import app.move.progress.MoveProgressUiState
import app.move.progress.MoveProgressViewModel
import app.session.event.SessionEventWindow
import app.sessions.DaoQueryFunction
import app.sessionsetup.EventHandler
import app.mband.sdk.WorkoutHelpers
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.activities.adapter.BaseMessageListAdapter
import com.talratix.guarda.member.app.unified.lib.session.metrics.MeasurementMetricType
import com.talratix.guarda.member.app.unified.lib.session.metrics.MeasurementMetricType.*
import com.talratix.guarda.storage.database.tables.light.LightAlsEntity
import composestate.MutableState2
import composestate.MutableStateHolder
import composestate.ValueState
import dashboard.home.datafactory.HomeDataUiState
import academy.ui.DbConnection
import graphics.LayerScope
import response.SessionRepository

// Groups several single-argument functions; caseIndex selects which one runs.
class MetricFormatterFunction(
    private val captured: Any?,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            val window = captured as SessionEventWindow
            val metricType = input as MetricMarker
            // The cast both checks and smart-casts the marker, so a marker of another type fails
            // here. The lowercased type name becomes the name passed to the selected object, which
            // is invoked with the window and its result cast to Metric.
            metricType as MeasurementMetricType
            val metricName = metricType.name.lowercase()
            when (metricType) {
                TILT_GLOBAL_PERCENTILE_5 -> PercentileMetric(metricName, 0)
                TILT_GLOBAL_PERCENTILE_95 -> EventHandler(metricName, 2)
                TILT_GLOBAL_MEAN -> DeleteWorkoutSessionTransaction(metricName, 0)
                TILT_GLOBAL_STANDARD_DEVIATION -> HeartRateListQuery(metricName)
                TILT_GLOBAL_MEDIAN -> MedianMetric(metricName, 0)
                TILT_START_PERCENTILE_5 -> LowPercentileMetric(metricName, 0)
                TILT_START_PERCENTILE_95 -> HighPercentileMetric(metricName, 0)
                TILT_START_MEAN -> BandNotificationsQuery(metricName, 0)
                TILT_START_STANDARD_DEVIATION -> WorkoutSessionByIdQuery(metricName)
                TILT_START_MEDIAN -> InsurancePayerQuery(metricName, 1)
                TILT_END_PERCENTILE_5 -> FeedbackWelcomeReader(metricName, 0)
                TILT_END_PERCENTILE_95 -> MultiActionLambda(metricName, 1)
                TILT_END_MEAN -> InsuranceLookupQuery(metricName, 1)
                TILT_END_STANDARD_DEVIATION -> MetricsFunction(metricName, 0)
                TILT_END_MEDIAN -> MedianMetricFunction(metricName, 0)
                TEMPERATURE_GLOBAL_MEDIAN -> PercentileMetricFunction(metricName, 0)
                TEMPERATURE_START_MEDIAN -> StateUpdateFunction(metricName, 0)
                TEMPERATURE_END_MEDIAN -> DaoQueryFunction(metricName, 1)
                PRESSURE_GLOBAL_PERCENTILE_5 -> ActionLambda2(metricName, 1)
                PRESSURE_GLOBAL_PERCENTILE_95 -> UiCallbacks(metricName, 0)
                PRESSURE_GLOBAL_MEAN -> AlroRaQuery(metricName, 0)
                PRESSURE_GLOBAL_STANDARD_DEVIATION -> MixedUiAction(metricName, 0)
                PRESSURE_GLOBAL_MEDIAN -> ScreenEventAction(metricName, 0)
                PRESSURE_START_PERCENTILE_5 -> DawnLambda(metricName, 1)
                PRESSURE_START_PERCENTILE_95 -> MindAreaStateQuery(metricName, 0)
                PRESSURE_START_MEAN -> WorkoutSessionQuery(metricName)
                PRESSURE_START_STANDARD_DEVIATION -> MindfulnessQuery(metricName, 0)
                PRESSURE_START_MEDIAN -> WorkoutSessionDeleteQuery(metricName, 0)
                PRESSURE_END_PERCENTILE_5 -> WizardPagesQuery(metricName, 0)
                PRESSURE_END_PERCENTILE_95 -> StatsDeleteQuery(metricName, 0)
                PRESSURE_END_MEAN -> SessionResultActions(metricName, 1)
                PRESSURE_END_STANDARD_DEVIATION -> WorkoutMetricsReducer(metricName, 0)
                PRESSURE_END_MEDIAN -> SessionResultLambda(metricName, 2)
                EXERCISE_DURATION -> LatestHeartRateQuery(metricName)
            }.invoke(window) as Metric
        }
        1 -> {
            val animatedValue = captured as MutableStateHolder
            val layerScope = input as LayerScope
            // The alpha follows the animated value each time this layer block runs; any Number is
            // accepted and converted to Float.
            layerScope.alpha = (animatedValue.value as Number).toFloat()
            Unit
        }
        2 -> {
            val map = captured
            val entry = input as Map.Entry<*, *>
            val builder = StringBuilder()
            val key = entry.key
            // A map containing itself is printed as "(this Map)" to avoid endless recursion.
            val withKey = builder.append(if (key === map) "(this Map)" else key).append('=')
            val v = entry.value
            // Produces key=value text, so an entry a→1 yields a=1. Identity (===) is used, so only
            // the map instance itself is replaced by the marker text, not a map that is merely
            // equal to it.
            withKey.append(if (v !== map) v else "(this Map)").toString()
        }
        3 -> {
            val viewModel = captured as HomeViewModel
            val monthlyCalendar = input as Map<*, *>
            val statsDisplay = viewModel.homeViewState
            val current = statsDisplay.uiStateFlow().value as HomeDataUiState
            val homeDataUiState = current.copy(monthlyCalendar = monthlyCalendar)
            // Only monthlyCalendar is replaced; the rest of the current home state is kept and
            // written back to the same flow.
            statsDisplay.uiStateFlow().value = homeDataUiState
            Unit
        }
        4 -> {
            val viewModel = captured as MoveProgressViewModel
            val enabled = input as Boolean
            val stateHolder = viewModel.state
            val stateValue = stateHolder.value as MutableState2
            val current = stateValue.value as MoveProgressUiState
            // Only isExpanded changes; all other fields come from the current value.
            stateValue.value = current.copy(isExpanded = enabled)
            Unit
        }
        5 -> {
            val adapter = captured as BaseMessageListAdapter
            val baseMessage = input as BaseMessage
            // Returns whatever the adapter gives for this message, unchanged.
            adapter.getEmojiCategories(baseMessage)
        }
        6 -> {
            val valueState = captured as ValueState
            val params = input as SessionRepository
            valueState.applyValue(params.value)
            Unit
        }
        7 -> {
            val since = captured as String
            val connection = input as DbConnection
            // Returns rows whose readAt is greater than since, in ascending readAt order; no
            // matching rows gives an empty list.
            val statement = connection.prepare(
                "\n" +
                "        SELECT * \n" +
                "        FROM light_als \n" +
                "        WHERE \n" +
                "            readAt > ? \n" +
                "        ORDER BY readAt ASC\n" +
                "    ",
            )
            val list = ArrayList<LightAlsEntity>()
            try {
                // Parameter positions are one-based, so index 1 is the single ? placeholder.
                statement.bindString(1, since)
                // Column positions are resolved by name once, before stepping, and reused for
                // every row.
                val readAtIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "readAt")
                val alsIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "als")
                val sourceIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "source")
                val utcOffsetIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "utcOffset")
                while (statement.step()) {
                    val readAt = statement.getText(readAtIndex)
                    // The als value is read as a double and narrowed to Float. The entity takes
                    // readAt, source, als and utcOffset in that order, not in the column lookup
                    // order.
                    val als = statement.getDouble(alsIndex).toFloat()
                    val source = statement.getText(sourceIndex)
                    val utcOffset = statement.getText(utcOffsetIndex)
                    list.add(LightAlsEntity(readAt, source, als, utcOffset))
                }
            } finally {
                // Closing in finally releases the statement even when binding, lookup or reading
                // throws, after which the exception still propagates.
                statement.close()
            }
            list
        }
        else -> {
            val hurdles = captured as HurdlesState
            val rawValue = input as Double?
            val point: Int
            if (rawValue == null) {
                // A null value places the point on bottomFloorPoint.
                point = hurdles.bottomFloorPoint
            } else {
                val doubleValue = rawValue.toDouble()
                val levels = hurdles.totalLevels
                val contractionStart = hurdles.contractionStartPoint
                val lengtheningStart = hurdles.lengtheningStartPoint
                // Values scale linearly over the span between the contraction and lengthening
                // start points, divided into totalLevels. Negatives are offset from
                // lengtheningStart and the rest from contractionStart, with the product truncated
                // toward zero. With contraction 100, lengthening 20 and levels 3, a value of 1.0
                // gives 80/3 = 26.67, truncated to 26, so the point is 74. A value of -1.0 gives
                // 20 + 26 = 46.
                point = if (doubleValue < 0.0) {
                    lengtheningStart - (doubleValue * (contractionStart - lengtheningStart) / levels).toInt()
                } else {
                    contractionStart - (doubleValue * (contractionStart - lengtheningStart) / levels).toInt()
                }
            }
            // The integer point is returned as a Double.
            point.toDouble()
        }
    }
}
