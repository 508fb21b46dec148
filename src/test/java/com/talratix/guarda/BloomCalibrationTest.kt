package com.talratix.guarda

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talratix.guarda.member.app.unified.lib.calibration.BaselineCalibrationCalculator
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationConfigurator
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationData
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationDataStore
import com.talratix.guarda.member.app.unified.lib.calibration.ExerciseTargetPressure
import com.talratix.guarda.member.app.unified.lib.calibration.StableWindowCalibrationCalculator
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureStateMachineType
import errorreporting.ErrorReporter
import errorreporting.ErrorReporting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pod.config.DefaultPodConfigs
import stubs.backend.StubBackend

/**
 * A Bloom member's pod session sets up the pod's calibration engine from the remote config: "With pod" reads the
 * calibration configuration, here naming the progressive relax recalibration, and the session's calibrator lowers
 * the relax value as that one does.
 */
@RunWith(RobolectricTestRunner::class)
class BloomCalibrationTest {

    @Test
    fun thePodSessionSetsUpTheCalibrationTheRemoteConfigNames() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // The remote config as its server would give it with the progressive relax recalibration.
            val config = FirebaseRemoteConfig.getInstance()
            val keys = listOf("calibrationConfiguration", "relativeApproachConfiguration", "cvDeviceCompatibilityRules",
                "isGamificationEnabled")
            config.setDefaultsAsync(keys.associateWith { config.getString(it) } + ("calibrationConfiguration" to
                config.getString("calibrationConfiguration").replace("\"calibrationRecalibratorType\":\"BASELINE\"",
                    "\"calibrationRecalibratorType\":\"progressive_decrease_relax_value\"")))
            val driver = backend.startPodSession()
            assertTrue(driver.waitForText(app.getString(R.string.session_cleaning_title)))

            // A relax of 20 (contraction 80) moves a tenth of the way to the exercise's lowest pressures, 10, plus the
            // safety margin of the range: 20 + (10 + 60 * 0.1 - 20) * 0.1 (the baseline one would set 10 + 70 * 0.1).
            CalibrationDataStore.setCalibrationData(CalibrationData(maxContraction = 80.0, relaxValue = 20.0), "test")
            CalibrationConfigurator.configFlow.value!!
                .recalibrate(0, List(101) { ExerciseTargetPressure(0, 10.0, null, null, null) }, false)
            assertEquals(19.6, CalibrationDataStore.relaxValue, 1e-6)
        }
    }
}

/**
 * The pod session's default pressure machine, built as the session builds it for a relative exercise
 * (PressureStateMachineType.Standard, the default pod configuration's "standard"), is fed a steadily rising pressure:
 * it reports the contraction.
 */
class BloomPressureStateTest {

    @Test
    fun aRisingPressureRegistersAContraction() {
        val machine = PressureStateMachineType.Standard.createStrategy()
        // 0, 2, ..., 18: once there are ten samples, the last five (mean 14) stand 10 above the first five (mean 4).
        val states = (0 until 10).map { machine.update(it * 2.0, it.toDouble()).state }
        assertEquals(PressureState.CONTRACTED, states.last())
    }
}

/**
 * The relax value taken from a preparation phase that recorded a single pressure, which the default configuration's
 * 70% drop (round(0.7) = 1 value) would leave empty: that value is scaled; with none at all the calculators give NaN,
 * which their callers report and replace.
 */
class BloomRelaxFromPreparationTest {

    @Test
    fun aOneValuePreparationGivesThatValueScaled() {
        ErrorReporting.errorState = ErrorReporter { }
        val config = DefaultPodConfigs.baselineConfig.zalleNiaCalibrationConfiguration
        for (calculator in listOf(BaselineCalibrationCalculator(config), StableWindowCalibrationCalculator(config))) {
            assertEquals(5.05, calculator.calculateRelaxFromPreparation(listOf(5.0)), 1e-6)
            assertTrue(calculator.calculateRelaxFromPreparation(emptyList()).isNaN())
        }
    }
}
