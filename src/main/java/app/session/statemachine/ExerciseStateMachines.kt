/*
 * Maps an exercise code to a new state machine: only PELVIC_TILTS is supported, and every other
 * code throws NotImplementedError.
 */
package app.session.statemachine

import com.talratix.guarda.member.app.unified.lib.session.ExerciseCode

import app.position.state.PelvicTiltsStateMachine

object ExerciseStateMachines {
    @JvmStatic
    fun createStateMachine(code: ExerciseCode): PelvicTiltsStateMachine =
        when (code) {
            ExerciseCode.PELVIC_TILTS -> PelvicTiltsStateMachine(null)
            else -> throw NotImplementedError("State machine mapping for exercise code: $code is not implemented.")
        }
}
