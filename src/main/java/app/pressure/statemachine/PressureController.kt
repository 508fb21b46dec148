package app.pressure.statemachine

import app.lib.threadsafe.ThreadSafeList
import app.lib.threadsafe.runBlockingAdd
import app.lib.threadsafe.runBlockingClear
import app.lib.threadsafe.runBlockingToList
import kotlinx.coroutines.runBlocking
import errorreporting.ErrorReporting
import app.session.event.PressureStateTransitionEvent
import linearequation.Statistics.isNonDecreasing
import linearequation.Statistics.isNonIncreasing
import linearequation.Statistics.sampleStandardDeviation
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState
import kotlin.math.max

/**
 * Detects pressure state changes.
 *
 * Monitors `chunkSize` samples windows to detect contraction or relaxation based on increasing or
 * decreasing pressure patterns. Publish [PressureStateTransitionEvent] when a state change is detected.
 */
internal class PressureController(
    private val config: PressureStateMachineConfiguration,
) : PressureStateMachine() {
    /**
     * Time of the latest sample; stamped on any transition event published from it.
     */
    var timestamp = 0.0
    /**
     * Replaced at every transition by the finished state's samples, so the relaxation mean covers
     * only the previous state.
     */
    private val lastStatePressures = ThreadSafeList<Double>() // Pressures of last state
    private val currentStatePressures = ThreadSafeList<Double>()
    /**
     * The actual detected state. It differs from the baseline `state` while in sensitive mode.
     */
    var currentState = config.initialState

    // Baseline state; while the current state differs from it, the sensitive limits apply
    override var baselineState: PressureState = currentState

    // Input new timestamped sensor value, it is updated if a new state has been detected
    override fun update(value: Double, secondsSince2022: Double): PressureStateValue {
        timestamp = secondsSince2022
        currentStatePressures.runBlockingAdd(value)
        val samples = currentStatePressures.runBlockingToList()
        val lastSamples = lastStatePressures.runBlockingToList()
        val convert = when (currentState) {
            PressureState.RELAXED -> shouldConvertToContracted(samples)
            PressureState.CONTRACTED -> shouldConvertToRelaxed(samples, lastSamples)
        }
        if (convert) {
            // Archive before clearing, so the finished state's samples replace the last state's and
            // the new state starts with an empty window.
            lastStatePressures.runBlockingClear()
            runBlocking { lastStatePressures.addAll(currentStatePressures.toList()) }
            currentStatePressures.runBlockingClear()
            val from = currentState
            currentState = when (currentState) {
                PressureState.RELAXED -> PressureState.CONTRACTED
                PressureState.CONTRACTED -> PressureState.RELAXED
            }
            publishTransition(PressureStateTransitionEvent(timestamp, from, currentState))
        }
        // Reports the state after this sample, including a transition it just caused.
        return PressureStateValue(currentState, currentState.value)
    }

    // Returns true if currently relaxed and detects new contraction
    private fun shouldConvertToContracted(samples: List<Double>): Boolean {
        if (samples.size < config.convertToContractedMinSamples) {
            return false // Early return if not enough samples (optimization)
        }

        // Calculate mean and standard deviation of the samples following the first chunk
        val samplesAfter = samples.slice(config.chunkSize..samples.lastIndex)
        val meanAfter = samplesAfter.average()
        val stdDevAfter = samplesAfter.sampleStandardDeviation(meanAfter)

        // Calculate mean of the first chunk of samples
        val meanBefore = samples
            .slice(0 until config.chunkSize)
            .average()

        // Check for monotonic increasing trend - if it is in station sensitive mode use less limit
        val indexLimit = if (currentState != baselineState) {
            config.monotonicIncreasingCountSensitive
        } else {
            config.monotonicIncreasingCount
        }

        // Any exception from the trend check or statistics is logged and counted as no transition,
        // so the state holds.
        return try {
            isNonDecreasing(indexLimit, samples) &&
                // Check for sufficient mean difference to detect contraction - if it is in station sensitive mode use less limit
                meanAfter - meanBefore > max(
                stdDevAfter,
                if (currentState != baselineState) {
                    config.pressuresMeanDiffMinSensitive
                } else {
                    config.pressuresMeanDiffMin
                },
            )
        } catch (e: Exception) {
            ErrorReporting.errorState.report(
                IllegalStateException(
                    "${e::class.simpleName} in shouldConvertToContracted: size=${samples.size}, indexLimit=$indexLimit",
                    e,
                ),
            )
            false
        }
    }

    // Returns true if currently contracted and detects new relaxation
    private fun shouldConvertToRelaxed(samples: List<Double>, lastSamples: List<Double>): Boolean {
        if (samples.size < config.convertToRelaxedMinSamples) {
            return false // Early return if not enough samples (optimization)
        }

        // Calculate mean of the last state samples
        val meanLastState = lastSamples.average()

        // Calculate mean and max of the current samples
        val meanCurrent = samples.average()
        val maxCurrent = samples.max()

        // Check for monotonic decreasing trend - if it is in station sensitive mode use less limit
        val indexLimit = if (currentState != baselineState) {
            config.monotonicDecreasingCountSensitive
        } else {
            config.monotonicDecreasingCount
        }

        return try {
            isNonIncreasing(indexLimit, samples) &&
                // Check for sufficient mean difference to detect relaxation - if it in station sensitive mode use less limit
                maxCurrent - meanLastState <
                (meanCurrent - meanLastState) *
                if (currentState != baselineState) {
                    config.statePressuresMeanDiffFactorSensitive
                } else {
                    config.statePressuresMeanDiffFactor
                }
        } catch (e: Exception) {
            ErrorReporting.errorState.report(
                IllegalStateException(
                    "${e::class.simpleName} in shouldConvertToRelaxed: size=${samples.size}, indexLimit=$indexLimit",
                    e,
                ),
            )
            false
        }
    }
}
