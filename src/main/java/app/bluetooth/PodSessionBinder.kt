package app.bluetooth

import app.callbacks2.StateTransformLambda
import app.pressure.statemachine.PressureStateMachineGlobals
import app.tellalor.SensorHolder
import app.sessiondata.SessionDataLogger
import app.util.common.PositionDefaults

internal class PodSessionBinder(val podSignalManager: SensorHolder, val sessionDataLogger: SessionDataLogger) {
    /**
     * Construction overwrites both global callbacks, so the most recently created binder receives
     * them.
     */
    init {
        PressureStateMachineGlobals.stateChangeListener = StateTransformLambda(this, 1)
        PositionDefaults.defaultCallback = ActionHandler(this, 0)
    }
}
