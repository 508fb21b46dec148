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

/**
 * Like ActivityRepository, each method casts delegate to the one type it needs. The calculate
 * overrides other than calculateCalibrationData work only on instances built from a
 * PodCalibrationConfiguration.
 */
class CalibrationDataProvider : CalibrationCalculator {

    // Dependency of whichever operation this instance was created for.
    val delegate: Any

    constructor(delegate: Any) {
        this.delegate = delegate
    }

    companion object {
        private const val WINDOW_SIZE = 20
        private const val WINDOW_STEP = 10
        private const val NOISE_MARGIN_FACTOR = 3.0
        private const val INITIAL_MAX_THRESHOLD_FACTOR = 0.3
        private const val STABLE_THRESHOLD_FACTOR = 0.7
        private const val MIN_DIFFERENCE_THRESHOLD = 10.0
        private const val MIN_SAMPLES_FOR_CALIBRATION = 100
    }

    override fun calculateRelaxedValue(relaxedValues: List<Double>, previousValue: Double?): Double =
        (delegate as com.iterable.iterableapi.c_2).a(relaxedValues, previousValue)

    override fun calculateThreshold(first: Double, second: Double): Double =
        (delegate as com.iterable.iterableapi.c_2).b(first, second)

    suspend fun submitQuaviTixInfo() =
        (delegate as MarkQuaviTixAsSeenRequest)().toCompletionOutcome()

    override fun calculateRelativeValue(values: List<Double>, reference: Double): Double =
        (delegate as com.iterable.iterableapi.c_2).d(values, reference)

    override fun calculatePreparationBaseline(preparationPhaseValues: List<Double>): Double =
        (delegate as com.iterable.iterableapi.c_2).e(preparationPhaseValues)

    override fun calculateValue(values: List<Double>): Double =
        (delegate as com.iterable.iterableapi.c_2).f(values)

    override fun calculateCalibrationData(
        pressureValues: List<Double>,
        previousCalibrationData: CalibrationData,
    ): CalibrationData {
        // With fewer than 100 samples, the previous calibration is returned unchanged.
        if (pressureValues.size < MIN_SAMPLES_FOR_CALIBRATION) {
            return previousCalibrationData
        }

        val contractionRange = previousCalibrationData.contractionRange

        // Drop outliers outside the 5th..95th percentile.
        val cleanedValues = if (pressureValues.isNotEmpty()) {
            val p5 = Statistics.percentile(pressureValues, 0.05)
            val p95 = Statistics.percentile(pressureValues, 0.95)
            pressureValues.filter { it >= p5 && it <= p95 }
        } else {
            pressureValues
        }

        val windows = SignalWindows.create(WINDOW_SIZE, WINDOW_STEP, cleanedValues)
        val noiseLevel = if (windows.isNotEmpty()) {
            // Takes the median of the five quietest windows so a few noisy stretches do not
            // inflate the level. With fewer than five windows, all of them are used.
            val selectedNoiseLevels = windows.sortedBy { it.noise }.take(5).map { it.noise }
            Statistics.percentile(selectedNoiseLevels, 0.5)
        } else {
            // This is reported, not thrown. Calibration goes on with noise 1.0, which gives a
            // margin of 3.0.
            ErrorReporting.errorState.report(IllegalStateException("No windows could be created for noise calculation"))
            1.0
        }

        // For example, noise 2.0 gives a margin of 6.0.
        val noiseMargin = noiseLevel * NOISE_MARGIN_FACTOR

        val tempStandardDeviation = Statistics.sampleStandardDeviation(cleanedValues, null)
        val stableDeviationThreshold = noiseMargin
        // Spread beyond the noise margin means the data show contractions, so the range is derived
        // from them. Otherwise the previous contractionRange is reused.
        return if (tempStandardDeviation >= stableDeviationThreshold) {
            val minimum = Statistics.percentile(cleanedValues, INITIAL_MAX_THRESHOLD_FACTOR) + noiseMargin
            val thresholdStart = Statistics.percentile(cleanedValues, STABLE_THRESHOLD_FACTOR)
            val highestValue = cleanedValues.max()
            val upperValues = cleanedValues.filter { it >= thresholdStart && it <= highestValue }
            val maximum = if (upperValues.isNotEmpty()) upperValues.average() else minimum + contractionRange
            // The measured range is accepted only if it exceeds 10. For example, with minimum 40
            // and maximum 48 the previous range is kept. With maximum 55 the range becomes 15 and
            // maxContraction becomes 55.
            val safeContractionRange = if (MIN_DIFFERENCE_THRESHOLD + minimum < maximum) maximum - minimum else contractionRange
            CalibrationData(maxContraction = safeContractionRange + minimum, relaxedValue = minimum)
        } else {
            // For a flat signal, the relaxed value still comes from the data, but the contraction
            // range is carried over.
            val minimum = Statistics.percentile(cleanedValues, INITIAL_MAX_THRESHOLD_FACTOR) + noiseMargin
            CalibrationData(maxContraction = contractionRange + minimum, relaxedValue = minimum)
        }
    }

    suspend fun updateStatus(enabled: Boolean) =
        (delegate as UpdateStatusRequest)(enabled).toOutcome()

    fun getSupportedOs(): List<OS> {
        val moveRemoteFeatureToggle = delegate as MoveRemoteFeatureToggle
        // MOVE_WEAR and WEAR_OS are always listed. FITBIT and MBAND appear, in that order, only
        // when their toggles are on.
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
        delegate = com.iterable.iterableapi.c_2(configuration)
    }
}
