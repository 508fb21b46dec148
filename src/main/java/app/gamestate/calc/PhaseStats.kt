/*
 * Stateless helpers that turn session data into MetricRecord values tagged "v1". One averages how
 * long the session dwells in a state between transitions. The other measures what share of one
 * exercise phase's target states were steady and on target. Both return null when there is nothing
 * to measure.
 */
package app.gamestate.calc

import app.database.util.FunctionalTargetState
import app.database.util.PositionCheck
import app.database.util.PressureCheck
import app.database.util.SessionState2
import app.session.event.StateTransitionEvent
import com.talratix.guarda.member.app.unified.lib.tellalor.position.PositionState
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState
import com.talratix.guarda.member.app.unified.lib.session.gamestate.ExercisePhase

object PhaseStats {

    /**
     * Pairs each transition with the next one. A pair counts as a dwell when the first transition
     * enters endState and the second leaves it, and its duration is the difference of their
     * timestamps. Entering at 1000 ms and leaving at 1600 ms, then entering at 2000 and leaving at
     * 2400, gives (600 + 400) / 2 = 500.0. A pair with a missing timestamp adds 0 but still counts
     * in the divisor. A non-empty list with no matching pair gives 0.0 rather than null.
     */
    fun averageTransitionDuration(
        transitionEvents: List<StateTransitionEvent>,
        endState: Enum<*>,
        name: String,
    ): MetricRecord? {
        if (transitionEvents.isEmpty()) return null
        val cycles = transitionEvents.zipWithNext().filter { (from, to) -> from.destination == endState && to.origin == endState }
        val totalDuration = cycles.sumOf { (from, to) ->
            val start = from.timestampMs
            val end = to.timestampMs
            if (start != null && end != null) end - start else 0L
        }
        val average = if (cycles.isNotEmpty()) totalDuration.toDouble() / cycles.size else 0.0
        return MetricRecord(name, "v1", value = average)
    }

    fun phasePercentage(
        state: SessionState2,
        expectedPhase: ExercisePhase,
        baseMetricName: String,
    ): MetricRecord? {
        // Maps each functional target state's expected pressure and position to an ExercisePhase
        // and keeps the states equal to expectedPhase. Any other combination aborts the whole
        // calculation with UnsupportedOperationException, for example both values null, or
        // contracted pressure with a relaxing position.
        val phase = state.getOtherStates().filterIsInstance<FunctionalTargetState>().filter { targetState ->
            when (targetState.pressureState?.expected to targetState.positionState?.expected) {
                PressureState.CONTRACTED to PositionState.CONTRACTING_POSITION -> ExercisePhase.CONTRACT_CONTRACTING_POSITION
                null to PositionState.CONTRACTING_POSITION -> ExercisePhase.CONTRACTING_POSITION
                PressureState.RELAXED to PositionState.RELAXING_POSITION -> ExercisePhase.RELAX_RELAXING_POSITION
                null to PositionState.RELAXING_POSITION -> ExercisePhase.RELAXING_POSITION
                PressureState.CONTRACTED to null -> ExercisePhase.CONTRACT
                PressureState.RELAXED to null -> ExercisePhase.RELAX
                else -> throw UnsupportedOperationException("Given state combination (${targetState.pressureState?.expected}, ${targetState.positionState?.expected}) does not match any defined exercise phase")
            } == expectedPhase
        }

        if (phase.isEmpty()) return null

        // The numerator counts states that are both pressure-steady and position-on-target; states
        // implementing neither check count only in the denominator. 3 qualifying states out of 4
        // in the phase give 75.0.
        val pressureSteady = phase.filterIsInstance<PressureCheck>().filter { it.isPressureSteady() }
        val positionOnTarget = pressureSteady.filterIsInstance<PositionCheck>().filter { it.isPositionOnTarget() }.count()
        val percentage = positionOnTarget.toFloat() / phase.size * 100f
        return MetricRecord("${baseMetricName}_target", "v1", value = percentage)
    }
}
