/*
 * Proposes a state for one buffered sample by comparing the newest orientation with it, using the
 * thresholds of the starting state. PelvicTiltsStateMachine maps this over its whole buffer and
 * tallies the proposals.
 */
package app.position.state

import app.tellalor.SensorSample
import app.position.state.PelvicTiltsPositionState.ContractingState
import app.position.state.PelvicTiltsPositionState.NeutralState
import app.position.state.PelvicTiltsPositionState.RelaxingState
import app.position.util.isFirstAheadBy
import app.position.util.isFirstBehindBy
import app.session2.PositionStamp

/**
 * Proposes a state for each buffered orientation sample, starting from the state recorded at the
 * same index in the history (or [currentState] when there is none).
 */
class StateTransitionFunction(
    private val states: List<PositionStamp>,
    private val currentState: PelvicTiltsPositionState,
    private val owner: PelvicTiltsStateMachine,
    private val currentSample: SensorSample<Float>,
) : (Int, SensorSample<Float>) -> PelvicTiltsPositionState {
    override fun invoke(index: Int, previousSample: SensorSample<Float>): PelvicTiltsPositionState {
        // A history entry whose state is not a PelvicTiltsPositionState also falls back to
        // currentState.
        val previousState = (states.getOrNull(index)?.state as? PelvicTiltsPositionState) ?: currentState
        with (owner.config) {
            return when (previousState) {
                NeutralState -> when {
                    // The ahead test runs first, so if both tests pass, Relaxing is proposed;
                    // neutral is the only state that can move either way.
                    currentSample.isFirstAheadBy(previousSample, neutralToTiltThreshold) -> RelaxingState
                    currentSample.isFirstBehindBy(previousSample, neutralToTuckThreshold) -> ContractingState
                    else -> previousState
                }
                RelaxingState -> when {
                    // From a tilted state only the opposite tilt is proposed, never neutral; the
                    // return to neutral is left to the state machine.
                    currentSample.isFirstBehindBy(previousSample, tiltToTuckThreshold) -> ContractingState
                    else -> previousState
                }
                ContractingState -> when {
                    currentSample.isFirstAheadBy(previousSample, tuckToTiltThreshold) -> RelaxingState
                    else -> previousState
                }
            }
        }
    }
}
