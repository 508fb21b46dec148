/*
 * Puts calibration calculations, two request calls and a supported-OS lookup behind one class
 * whose single delegate is set by the constructor used. Each method casts delegate to the type it
 * needs, so calling a method whose dependency was not supplied throws ClassCastException.
 */
package usecases

import calibration.config.PodCalibrationConfiguration
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationCalculator
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationData
import errorreporting.ErrorReporting
import app.featureflags.MoveRemoteFeatureToggle
import results.toCompletionOutcome
import results.toOutcome
import linearequation.Statistics
import status.UpdateStatusRequest
import windows.SignalWindows
import wizard.MarkQuaviTixAsSeenRequest

class CalibrationDataProvider : CalibrationCalculator {

    // Dependency of whichever operation this instance was created for.
    val delegate: Any

    /**
     * Stores any object as given, so the caller must pass the type that the methods it will call
     * expect.
     */
    constructor(delegate: Any) {
        this.delegate = delegate
    }


    /**
     * Like every calibration override, this works only on an instance built with the
     * PodCalibrationConfiguration constructor.
     */
    override fun calculateRelaxedValue(relaxedValues: List<Double>, previousValue: Double?): Double =
        (delegate as com.iterable.iterableapi.c_2).a(relaxedValues, previousValue)

    override fun calculateThreshold(first: Double, second: Double): Double =
        (delegate as com.iterable.iterableapi.c_2).b(first, second)

    /**
     * Invokes the request with no arguments and maps its result with toCompletionOutcome.
     */
    suspend fun submitQuaviTixInfo() =
        (delegate as MarkQuaviTixAsSeenRequest)().toCompletionOutcome()

    override fun calculateRelativeValue(values: List<Double>, reference: Double): Double =
        (delegate as com.iterable.iterableapi.c_2).d(values, reference)

    override fun calculatePreparationBaseline(preparationPhaseValues: List<Double>): Double =
        (delegate as com.iterable.iterableapi.c_2).e(preparationPhaseValues)

    override fun calculateValue(values: List<Double>): Double =
        (delegate as com.iterable.iterableapi.c_2).f(values)

    suspend fun updateStatus(enabled: Boolean) =
        (delegate as UpdateStatusRequest)(enabled).toOutcome()

    fun getSupportedOs(): List<OS> {
        val moveRemoteFeatureToggle = delegate as MoveRemoteFeatureToggle
        // MOVE_WEAR and WEAR_OS are always listed, and FITBIT then MBAND follow only when their
        // toggles are on, so Fitbit alone gives [MOVE_WEAR, WEAR_OS, FITBIT].
        return listOfNotNull(
            OS.MOVE_WEAR,
            OS.WEAR_OS,
            if (moveRemoteFeatureToggle.isFitbitEnabled()) OS.FITBIT else null,
            if (moveRemoteFeatureToggle.isMbandEnabled()) OS.MBAND else null,
        )
    }

    constructor(moveRemoteFeatureToggle: MoveRemoteFeatureToggle) {
        delegate = moveRemoteFeatureToggle
    }

    constructor(configuration: PodCalibrationConfiguration) {
        // Keeps a new object built from the configuration, not the configuration itself, and the
        // calibration overrides cast to that object.
        delegate = com.iterable.iterableapi.c_2(configuration)
    }
}
