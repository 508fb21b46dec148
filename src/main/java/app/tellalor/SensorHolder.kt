/*
 * Keeps shared sensor flags and the current exercise code; its init gives the pressure state
 * machine a provider for that code.
 */
package app.tellalor

import app.pressure.statemachine.PressureStateMachineGlobals
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationDataStore
import com.talratix.guarda.member.app.unified.lib.session.ExerciseCode

object SensorHolder {
    var isReady: Boolean = false

    /** True while a calibration takes the pod's samples. */
    var isCalibrating: Boolean = false

    var exerciseCode: ExerciseCode = ExerciseCode.UNKNOWN

    init {
        val calibrationSettings: CalibrationDataStore = PressureStateMachineGlobals.calibrationSettings
        // The lambda reads exerciseCode at each call, so later assignments are seen by the state
        // machine.
        PressureStateMachineGlobals.exerciseCodeProvider = { exerciseCode }
    }
}
