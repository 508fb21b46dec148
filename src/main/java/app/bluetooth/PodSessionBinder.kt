/*
 * Wires the pressure and position state machines to a SessionDataLogger by assigning two global
 * single-slot hooks when the binder is built. Each hook wraps an event's from and to states in a
 * transition log coroutine and hands its invoke reference to addSessionDataLog. Because the slots
 * are assigned, not appended, the most recently built binder receives all later transitions.
 */
package app.bluetooth

import app.pressure.statemachine.PressureStateMachineGlobals
import app.tellalor.SensorHolder
import app.sessiondata.SessionDataLogger
import app.util.common.PositionDefaults
import app.sensor.PositionStateTransitionDataLog
import app.sensor.PressureStateTransitionDataLog
import app.sessiondata.PositionStateTransitionLogCoroutine
import app.sessiondata.PressureStateTransitionLogCoroutine

internal class PodSessionBinder(val podSignalManager: SensorHolder, val sessionDataLogger: SessionDataLogger) {
    /**
     * Assigning replaces any earlier binder's hooks, which then stop receiving events.
     */
    init {
        // Each pressure or position transition becomes one session data log entry.
        PressureStateMachineGlobals.stateChangeListener = { event ->
            sessionDataLogger.addSessionDataLog(
                PressureStateTransitionLogCoroutine(sessionDataLogger, PressureStateTransitionDataLog(event.fromState, event.toState))::invoke
            )
        }
        // As with pressure, the event's fromState and toState are captured when it fires.
        PositionDefaults.defaultCallback = { event ->
            sessionDataLogger.addSessionDataLog(
                PositionStateTransitionLogCoroutine(sessionDataLogger, PositionStateTransitionDataLog(event.fromState, event.toState))::invoke
            )
        }
    }
}
