package machines

import app.position.state.PelvicTiltsStateMachine

/**
 * The position state machine of the running exercise; null when the exercise has none.
 */
object ExerciseStateMachineHolder {
    var stateMachine: PelvicTiltsStateMachine? = null
}
