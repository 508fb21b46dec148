package app.pressure.statemachine

import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState

/**
 * The nullable durations and counts are only required by BufferedPressureStateMachine, which
 * throws at construction when any of them is null. Durations are in milliseconds.
 */
data class PressureStateMachineConfiguration(
    val initialState: PressureState,
    val chunkSize: Int /* Used to split the pressure buffer */,
    val convertToRelaxedMinSamples: Int /* minimum samples required to transition to a relaxed state */,
    val convertToContractedMinSamples: Int /* minimum samples required to transition to a contracted state */,
    val monotonicDecreasingCount: Int /* minimum samples changing: to signify that a state transition is beginning */,
    val monotonicDecreasingCountSensitive: Int /* minimum samples changing: sensitive version */,
    val statePressuresMeanDiffFactor: Double /* multiplier for pressure mean difference between states: to signify that a state transition is complete */,
    val statePressuresMeanDiffFactorSensitive: Double /* multiplier for pressure mean difference between states: sensitive version */,
    val monotonicIncreasingCount: Int /* Minimum number of samples controlling existence of a window */,
    val monotonicIncreasingCountSensitive: Int /* Minimum number of samples controlling existence of a window: sensitive version */,
    val pressuresMeanDiffMin: Double /* Minimum difference threshold between pressure means: to signify that a state transition is beginning */,
    val pressuresMeanDiffMinSensitive: Double /* Minimum difference threshold between pressure means: sensitive version */,
    val maxPressureBufferDuration: Int? /* duration of the pressure buffer */,
    val minPressureBufferDuration: Int? /* minimum duration of the pressure buffer before transitions are evaluated */,
    val previousStatePressureBufferLifetimeMs: Int? /* duration of the previous state pressure buffer */,
    val maxElapsedTimeBetweenSamplesMs: Int? /* maximum time between consecutive samples before the state is reset */,
    val numberExpectedStateChangesForReset: Int? /* transition count at which the state is reset */,
) {
    companion object {
        /**
         * DEFAULT leaves every buffered setting null, so it cannot drive
         * BufferedPressureStateMachine directly.
         */
        val DEFAULT =
            PressureStateMachineConfiguration(
                initialState = PressureState.RELAXED,
                chunkSize = 5,
                convertToRelaxedMinSamples = /* minimum samples required to transition to a relaxed state */
                    7,
                convertToContractedMinSamples = /* minimum samples required to transition to a contracted state */
                    10,
                monotonicDecreasingCount = /* minimum samples changing: to signify that a state transition is beginning */
                    5,
                monotonicDecreasingCountSensitive = /* minimum samples changing: sensitive version */
                    3,
                statePressuresMeanDiffFactor = /* multiplier for pressure mean difference between states */
                    0.4,
                statePressuresMeanDiffFactorSensitive = /* multiplier for pressure mean difference between states: sensitive version */
                    0.6,
                monotonicIncreasingCount = /* Minimum number of samples controlling existence of a window */
                    3,
                monotonicIncreasingCountSensitive = /* Minimum number of samples controlling existence of a window: sensitive version */
                    2,
                pressuresMeanDiffMin = /* Minimum difference threshold between pressure means */
                    5.0,
                pressuresMeanDiffMinSensitive = /* Minimum difference threshold between pressure means: sensitive version */
                    3.0,
                maxPressureBufferDuration = /* duration of the pressure buffer */
                    null,
                minPressureBufferDuration = /* minimum duration of the pressure buffer */
                    null,
                previousStatePressureBufferLifetimeMs = /* duration of the previous state pressure buffer */
                    null,
                maxElapsedTimeBetweenSamplesMs = /* maximum time between consecutive samples */
                    null,
                numberExpectedStateChangesForReset = /* transition count at which the state is reset */
                    null,
            )

        /**
         * Evaluation waits until the buffer spans 500 ms, and the buffer is bounded at 1001 ms.
         * History expires 6000 ms after a transition, a gap over 4000 ms resets, and 3 counted
         * state changes force a reset. Window sizes drop from 3 to 2 when away from baseline.
         */
        val BUFFERED = DEFAULT.copy(
            monotonicIncreasingCount = 3,
            monotonicIncreasingCountSensitive = 2,
            monotonicDecreasingCount = 3,
            monotonicDecreasingCountSensitive = 2,
            maxPressureBufferDuration = 1001,
            minPressureBufferDuration = 500,
            previousStatePressureBufferLifetimeMs = 6000,
            maxElapsedTimeBetweenSamplesMs = 4000,
            numberExpectedStateChangesForReset = 3,
        )

        /**
         * Same window sizes as BUFFERED with every buffered setting null. PressureController runs
         * on this configuration, and BufferedPressureStateMachine would reject it.
         */
        val UNBUFFERED = DEFAULT.copy(
            monotonicIncreasingCount = 3,
            monotonicIncreasingCountSensitive = 2,
            monotonicDecreasingCount = 3,
            monotonicDecreasingCountSensitive = 2,
            maxPressureBufferDuration = null,
            minPressureBufferDuration = null,
            previousStatePressureBufferLifetimeMs = null,
            maxElapsedTimeBetweenSamplesMs = null,
            numberExpectedStateChangesForReset = null,
        )
    }
}
