/*
 * Runs one of nine single-argument functions, picked by kind, with captured as the bound value.
 * Branch 0 places a placeable and is the placement step that ComposeLambdaAdapter kind 0 passes
 * on. The other branches track events, build a serial descriptor, compute a game metric, map a
 * record, forward video duration, track analytics, invoke a callback, or rebuild StatsState with
 * chart data. Side-effect branches return Unit. Branches 3 and 4 and the chart branch return new
 * values.
 */
package app.callbacks2

import androidx.compose.ui.layout.Placeable
import analytics.Analytics
import chart.ChartState
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState
import comparators.EntryComparator
import events.PressureTransition
import format.Numbers
import game.GameStateContext
import history.HistoryResult
import kotlinx.serialization.descriptors.SerialDescriptor
import mappers.RecordMapper
import metrics.GameMetric
import player.VideoState
import app.session.event.PressureStateTransitionEvent
import records.Record
import shared.ElementDescriptorsLambda
import shared.PressureTransitionTracker
import stats.StatsState
import tracking.TrackPressureTransitionTask
import video.VideoViewModel

/**
 * Any kind outside 0 to 7 falls into the chart branch.
 */
class StateTransformLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // Places the captured placeable at the origin
            0 -> {
                val placeable = captured as Placeable
                // The placeable is put at offset (0, 0) in the given scope.
                Placeable.PlacementScope.D(p0 as Placeable.PlacementScope, placeable, 0, 0)
                Unit
            }
            // Reports a pressure state transition
            1 -> {
                val tracker = captured as PressureTransitionTracker
                val event = p0 as PressureStateTransitionEvent
                val eventTracker = tracker.eventTracker
                val previous: PressureState = event.previousState
                val current: PressureState = event.currentState
                val transition = PressureTransition(previous, current)
                // A transition built from the event's two states is tracked by launching a task
                // that carries the tracker, that transition and null.
                eventTracker.launch(TrackPressureTransitionTask(eventTracker, transition, null))
                Unit
            }
            // SerialDescriptor builder of a sealed class
            2 -> {
                val serializer = captured as GL.j_2
                val builder = p0 as IL.a_2
                // The descriptor gets exactly two elements, "type" and "value". The value
                // descriptor's name embeds serializer.a.C() inside
                // kotlinx.serialization.Sealed<...>.
                builder.a("type", KL.J0_2.b)
                builder.a(
                    "value",
                    IL.h_2.c(
                        "kotlinx.serialization.Sealed<" + serializer.a.C() + ">", IL.j_2.a_2.a,
                        arrayOf<SerialDescriptor>(), ElementDescriptorsLambda(serializer, 1)
                    )
                )
                builder.b = serializer.b
                Unit
            }
            // Share of the game time spent after counted states, in percent
            3 -> {
                val gameId = captured as String
                val context = p0 as GameStateContext
                val states = context.states
                var countedMs = 0L
                if (!states.isEmpty()) {
                    // Only states that have a previous state which isCounted contribute, and null
                    // previous entries are dropped first.
                    val counted = states.filter { it.previous != null }.filter { it.previous!!.isCounted }
                    for (state in counted) {
                        val timestamp = state.timestamp
                        val previous = state.previous
                        // Each counted state adds the time since its previous state. For example,
                        // a previous at 1000 and this state at 4000 add 3000 ms.
                        countedMs += timestamp - (previous?.timestamp ?: state.timestamp)
                    }
                }
                // countedMs is converted to Float first, so 3000 ms over a duration of 10000 gives
                // 30.0. A zero duration yields NaN or Infinity rather than an exception.
                val percentage: Float = countedMs.toFloat() / context.duration * 100.0f
                GameMetric(gameId, "v1", null, percentage, null, 20)
            }
            4 -> {
                val record = captured as Record?
                if (record != null) RecordMapper.map(record, null) else null
            }
            5 -> {
                val viewModel = captured as VideoViewModel
                val videoState = p0 as VideoState
                viewModel.onDurationChanged(videoState.player.duration, true)
                Unit
            }
            6 -> {
                (captured as Analytics).track(p0 as Int?, "19")
                Unit
            }
            7 -> {
                (captured as Function0<*>).invoke()
                Unit
            }
            // Builds the chart state from the history
            else -> {
                val history = captured as HistoryResult
                val state = p0 as StatsState
                // Entries are sorted once here, and the series, labels and maxX all use this
                // sorted order.
                val entries = history.summary?.entries?.sortedWith(EntryComparator(1))
                val hasEntries = !(entries == null || entries.isEmpty())
                val average = history.summary?.average
                // Fewer than 9 entries still produce 9, since 9 - size + size = 9. So 4 entries
                // give 9.5, 12 give 12.5, and null or empty gives 0.5.
                val maxX = entries?.takeIf { it.isNotEmpty() }?.let { list ->
                    val size = if (list.size >= 9) list.size else 9 - list.size + list.size
                    size + 0.5f
                } ?: 0.5f
                val bounds = je.e_2(0.5f, maxX, 0.0f, 100.5f)
                // Each entry becomes its own single-point list at position index + 1, so the first
                // sorted entry sits at 1. labels keep the same order, so label i matches point i +
                // 1.
                val chartModel = entries?.let { list ->
                    val series = list.mapIndexed { index, entry ->
                        listOf(je.b_2.a(index + 1, Numbers.asChartValue(entry.value)))
                    }
                    je.c_2(series.toList())
                }
                val labels = entries?.map { it.label }
                StatsState.copyWith(
                    state, false, false, false, null, false, hasEntries,
                    ChartState(average, bounds, chartModel, labels),
                    null, null, false, 0, 0, false, 8095
                )
            }
        }
    }
}
