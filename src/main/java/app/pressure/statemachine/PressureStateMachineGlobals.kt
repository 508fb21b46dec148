/*
 * Process-wide mutable hooks: publishTransition calls stateChangeListener on each transition, a
 * no-op until assigned, and exerciseCodeProvider returns null by default.
 */
package app.pressure.statemachine

import app.session.event.PressureStateTransitionEvent
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationDataStore
import com.talratix.guarda.member.app.unified.lib.session.ExerciseCode

object PressureStateMachineGlobals {
    var defaultMachine: PressureStateMachine? = null
    val calibrationSettings = CalibrationDataStore
    var stateChangeListener: (event: PressureStateTransitionEvent) -> Unit = {}
    var exerciseCodeProvider: () -> ExerciseCode? = { null }
}
