/*
 * Base for pressure state machines: subclasses implement update per sample. publishTransition
 * zeroes the shared transitionCount, then passes each event to the session event handler and then
 * to the global listener.
 */
package app.pressure.statemachine

import app.session.event.PressureStateTransitionEvent
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState
import com.talratix.guarda.member.app.unified.lib.session.SessionEventHandler

abstract class PressureStateMachine {
    var transitionCount = 0

    abstract fun update(
        filteredPressure: Double,
        timestamp: Double,
    ): PressureStateValue

    abstract var baselineState: PressureState

    companion object {
        val DEFAULT_STATE = PressureState.RELAXED
    }

    fun publishTransition(
        event: PressureStateTransitionEvent,
    ) {
        transitionCount = 0
        SessionEventHandler.handleEvent(event)
        PressureStateMachineGlobals.stateChangeListener(event)
    }
}
