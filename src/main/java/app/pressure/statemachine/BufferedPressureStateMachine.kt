/*
 * Decides, one sample at a time, whether the pressure signal has moved between RELAXED and
 * CONTRACTED, using a time-bounded buffer of recent samples and a snapshot of the samples held at
 * the last transition. Each update appends the sample and expires the snapshot after its lifetime.
 * It resets to the default state when timestamps stall, go backwards or jump too far, and it waits
 * until the buffer spans enough time and samples. It then compares early and late chunk means, or
 * the current mean against the snapshot mean. On success it stores a new snapshot and publishes
 * the transition through the base class.
 */
package app.pressure.statemachine

import app.tellalor.SampleBuffer
import app.tellalor.SensorSample
import app.tellalor.runBlockingAddSample
import app.tellalor.runBlockingClear
import app.tellalor.runBlockingCopy
import app.tellalor.runBlockingHasDurationAtLeast
import app.session.event.PressureStateTransitionEvent
import app.workout2.toMillis
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState
import errorreporting.ErrorReporting
import linearequation.Statistics
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Pressure state machine that decides transitions from a time-bounded buffer of recent samples.
 */
class BufferedPressureStateMachine : PressureStateMachine() {
    // Additional state tracking
    private val configuration = PressureStateMachineConfiguration.BUFFERED

    /**
     * Holds samples for up to maxPressureBufferDuration (1001 in BUFFERED). A null value throws at
     * construction before the init block runs, since property initializers and init blocks run in
     * declaration order.
     */
    private val pressureBuffer =
        SampleBuffer<SensorSample<Double>, Double>(
            configuration.maxPressureBufferDuration
                ?: throw IllegalArgumentException("maxPressureBufferDuration is required for BufferedPressureStateMachine"),
        )
    /**
     * Snapshot of pressureBuffer taken at the last transition. Its contents switch the CONTRACTED
     * branch to the mean-versus-history rule. It is cleared once more than
     * previousStatePressureBufferLifetimeMs has passed since that transition, and on every reset.
     */
    private var previousStateBuffer: SampleBuffer<SensorSample<Double>, Double>
    /**
     * Millisecond time of the last transition decided in update. Resets do not set it, and while
     * it is null the snapshot expiry check is skipped.
     */
    private var lastTransitionTime: Long? = null
    /**
     * The state update reports; it changes only through a decided transition or a reset to
     * DEFAULT_STATE.
     */
    private var currentState: PressureState
    /**
     * Reference for choosing thresholds: while currentState equals it the normal counts and
     * minimums apply, otherwise the sensitive ones. This class assigns it only in init.
     */
    override var baselineState: PressureState

    /**
     * Previous sample's time in milliseconds, refreshed at the start of every update before
     * lastTimestamp moves on.
     */
    private var lastSampleTime: Long? = null

    /**
     * Latest sample time in the caller's units, which update multiplies by 1000 into
     * whole-millisecond sample times. Starting at 0.0 means the first update measures its gap from
     * zero.
     */
    private var lastTimestamp = 0.0

    /**
     * Validates the nullable BUFFERED limits up front so the !! dereferences in update hold; a
     * missing value throws IllegalArgumentException at construction.
     */
    init {
        if (configuration.minPressureBufferDuration == null) {
            throw IllegalArgumentException("minPressureBufferDuration is required for BufferedPressureStateMachine")
        }

        val previousStatePressureBufferLifetimeMs =
            configuration.previousStatePressureBufferLifetimeMs
                ?: throw IllegalArgumentException("previousStatePressureBufferLifetimeMs is required for BufferedPressureStateMachine")

        // Created with the snapshot lifetime as its duration, 6000 in BUFFERED.
        previousStateBuffer =
            SampleBuffer<SensorSample<Double>, Double>(
                previousStatePressureBufferLifetimeMs,
            )

        if (configuration.maxElapsedTimeBetweenSamplesMs == null) {
            throw IllegalArgumentException("maxElapsedTimeBetweenSamplesMs is required for BufferedPressureStateMachine")
        }

        if (configuration.numberExpectedStateChangesForReset == null) {
            throw IllegalArgumentException("numberExpectedStateChangesForReset is required for BufferedPressureStateMachine")
        }

        // Both start at initialState, so the first evaluations use the non-sensitive thresholds.
        currentState = configuration.initialState
        baselineState = currentState
    }

    /**
     * Splits a list into everything except the last minSamples values and those last minSamples
     * values, as subList views of the given list. Returns null unless 0 <= minSamples < size; e.g.
     * size 8 with minSamples 5 gives indices 0..2 and 3..7. With minSamples 0 the second part is
     * empty, which callers check.
     */
    object BufferSplitter {
        fun splitBuffer(
            minSamples: Int,
            doubleArrayList: ArrayList<Double>,
        ): Pair<List<Double>, List<Double>>? {
            if (minSamples >= doubleArrayList.size || minSamples < 0) {
                return null
            }

            val firstHalf = doubleArrayList.subList(0, doubleArrayList.size - minSamples)
            val lastHalf = doubleArrayList.subList(doubleArrayList.size - minSamples, doubleArrayList.size)

            return firstHalf to lastHalf
        }
    }

    /**
     * Sample count the RELAXED branch must exceed and the window passed to its pattern check: the
     * normal count at the baseline state, the sensitive one elsewhere, which is 3 or 2 in
     * BUFFERED.
     */
    fun getRelaxedWindowSize(): Int =
        if (currentState != baselineState) {
            configuration.monotonicIncreasingCountSensitive
        } else {
            configuration.monotonicIncreasingCount
        }

    /**
     * Same choice for CONTRACTED using the decreasing counts, again 3 or 2 in BUFFERED.
     */
    fun getContractedWindowSize(): Int =
        if (currentState != baselineState) {
            configuration.monotonicDecreasingCountSensitive
        } else {
            configuration.monotonicDecreasingCount
        }

    /**
     * Processes one sample and returns the resulting state with its value. The sample is stored
     * first, so a reset that follows discards it together with the rest of the buffer.
     */
    override fun update(
        pressure: Double,
        timestamp: Double,
    ): PressureStateValue {
        // Read from lastTimestamp before it is overwritten, so this is the previous sample's time.
        lastSampleTime = lastTimestamp.toMillis()
        lastTimestamp = timestamp

        with(configuration) {
            // Stored with its time truncated to whole milliseconds, e.g. 12.3456 becomes 12345.
            this@BufferedPressureStateMachine.pressureBuffer.runBlockingAddSample(SensorSample(pressure, (timestamp * 1000).toLong()))
            lastTransitionTime?.let {
                // Drops the snapshot once more than its lifetime has passed since the last
                // transition; e.g. a transition at 10,000 ms and a sample at 16,001 ms exceed
                // 6000, which returns the CONTRACTED branch to chunk comparison.
                if (lastTimestamp.toMillis() - it > previousStatePressureBufferLifetimeMs!!) {
                    previousStateBuffer.runBlockingClear()
                }
            }

            // create copy for window
            val pressureBufferCopy = this@BufferedPressureStateMachine.pressureBuffer.runBlockingCopy()

            // Reset when timestamps stop increasing or the gap since the previous sample is too long
            lastSampleTime?.let {
                // Despite its name, this is true only when time moved forward and the gap is at
                // most maxElapsedTimeBetweenSamplesMs. A repeated or earlier timestamp, or a gap
                // over 4000 ms in BUFFERED such as 10,000 then 14,500, takes the reset path.
                val delayAboveThreshold = lastTimestamp.toMillis() > it && (lastTimestamp.toMillis() - it) <= maxElapsedTimeBetweenSamplesMs!!
                if (!delayAboveThreshold) {
                    val originTime = lastTimestamp
                    val priorState = currentState

                    // A reset publishes an event even when the state was already DEFAULT_STATE,
                    // and it clears both buffers so that readiness builds up again from empty.
                    currentState = DEFAULT_STATE
                    // Emit transition when we transition to default state
                    publishTransition(
                        PressureStateTransitionEvent(
                            sampleTime = originTime,
                            fromState = priorState,
                            toState = currentState,
                        ),
                    )
                    previousStateBuffer.runBlockingClear()
                    pressureBuffer.runBlockingClear()
                    return PressureStateValue(currentState, currentState.value)
                }
            }
            // Uses the copy taken before the reset check. It needs at least
            // minPressureBufferDuration covered (500 in BUFFERED) and more samples than the
            // state's window size; otherwise the state is returned unchanged.
            if (!pressureBufferCopy.runBlockingHasDurationAtLeast(minPressureBufferDuration!!.toLong()) ||
                pressureBufferCopy.size <= currentState.let {
                    when (it) {
                        PressureState.RELAXED -> getRelaxedWindowSize()
                        PressureState.CONTRACTED -> getContractedWindowSize()
                    }
                }
            ) {
                return PressureStateValue(currentState, currentState.value)
            }

            // Resets once transitionCount reaches numberExpectedStateChangesForReset (3 in
            // BUFFERED). publishTransition sets the count back to 0 each time it runs, including
            // on this reset.
            val isError = transitionCount >= numberExpectedStateChangesForReset!!

            if (isError) {
                val originTime = lastTimestamp
                val priorState = currentState

                currentState = DEFAULT_STATE
                publishTransition(
                    PressureStateTransitionEvent(
                        sampleTime = originTime,
                        fromState = priorState,
                        toState = currentState,
                    ),
                )
                previousStateBuffer.runBlockingClear()
                pressureBuffer.runBlockingClear()
                return PressureStateValue(currentState, currentState.value)
            }

            // Built from the live buffer rather than the copy, keeping values and dropping
            // timestamps.
            val currentPressures: ArrayList<Double> =
                ArrayList(pressureBuffer.toList().map { it.value })
            // Empty before the first transition and after expiry or a reset; that emptiness
            // chooses between the two CONTRACTED rules below.
            val previousPressures: ArrayList<Double> =
                ArrayList(previousStateBuffer.toList().map { it.value })
            // Every branch yields either false with no state or a decision paired with its target,
            // so toState is non-null whenever shouldTransition is true.
            val (shouldTransition, toState) =
                when (currentState) {
                    PressureState.RELAXED -> {
                        // Check if we have enough samples for relaxed state
                        if (currentPressures.size <= getRelaxedWindowSize()) {
                            Pair(false, null)
                        } else {
                            // Needs more than chunkSize values (5 in BUFFERED): with 8 values the
                            // first chunk holds 3 and the last holds 5.
                            val chunkPair = BufferSplitter.splitBuffer(chunkSize, currentPressures)
                            if (chunkPair == null) {
                                Pair(false, null)
                            } else {
                                val (firstChunk, lastChunk) = chunkPair
                                if (firstChunk.isEmpty() || lastChunk.isEmpty()) {
                                    Pair(false, null)
                                } else {
                                    val genericMeanFirst = firstChunk.average()
                                    // A NaN deviation counts as 0.0, leaving the fixed minimum as
                                    // the floor.
                                    val generalMeanStdDev =
                                        Statistics
                                            .run { firstChunk.sampleStandardDeviation(genericMeanFirst) }
                                            .takeIf { !it.isNaN() } ?: 0.0
                                    // Let's get some values to compare
                                    val genericMeanLast = lastChunk.average()
                                    // An exception from the pattern check is reported and treated
                                    // as no pattern, so a bad window blocks the transition instead
                                    // of failing update.
                                    val currentWindowHasTransitionPattern =
                                        try {
                                            Statistics
                                                .isNonIncreasing(
                                                    getRelaxedWindowSize(),
                                                    currentPressures.toList(),
                                                )
                                        } catch (e: Exception) {
                                            ErrorReporting.errorState.report(
                                                IllegalStateException(
                                                    "${e::class.simpleName} in shouldTransitionToContracted: size=${currentPressures.size}, indexLimit=${getRelaxedWindowSize()}",
                                                    e,
                                                ),
                                            )
                                            false
                                        }

                                    // Rising pressure: the last-chunk mean must exceed the first
                                    // by more than the larger of the first chunk's deviation and
                                    // the minimum (5.0 at baseline, 3.0 otherwise). For example,
                                    // means 20 and 28 with deviation 2 pass, since 8 > 5.
                                    val meanDiff = genericMeanLast - genericMeanFirst
                                    val strongDiffCheck =
                                        meanDiff >
                                            generalMeanStdDev.coerceAtLeast(
                                                if (currentState == baselineState) {
                                                    pressuresMeanDiffMin
                                                } else {
                                                    pressuresMeanDiffMinSensitive
                                                },
                                            )
                                    Pair(
                                        currentWindowHasTransitionPattern && strongDiffCheck,
                                        PressureState.CONTRACTED,
                                    )
                                }
                            }
                        }
                    }
                    PressureState.CONTRACTED -> {
                        // Without a snapshot, CONTRACTED mirrors the RELAXED rule for falling
                        // pressure; with one, it compares against the snapshot mean.
                        if (previousPressures.isEmpty()) {
                            // Check if we have enough samples for contracted state
                            if (currentPressures.size <= getContractedWindowSize()) {
                                Pair(false, null)
                            } else {
                                val chunkPair = BufferSplitter.splitBuffer(chunkSize, currentPressures)
                                if (chunkPair == null) {
                                    Pair(false, null)
                                } else {
                                    val (firstChunk, lastChunk) = chunkPair
                                    if (firstChunk.isEmpty() || lastChunk.isEmpty()) {
                                        Pair(false, null)
                                    } else {
                                        val genericMeanFirst = firstChunk.average()
                                        val generalMeanStdDev =
                                            Statistics
                                                .run { firstChunk.sampleStandardDeviation(genericMeanFirst) }
                                                .takeIf { !it.isNaN() } ?: 0.0
                                        // Let's get some values to compare
                                        val genericMeanLast = lastChunk.average()
                                        val currentWindowHasTransitionPattern =
                                            try {
                                                Statistics
                                                    .isNonDecreasing(
                                                        getContractedWindowSize(),
                                                        currentPressures.toList(),
                                                    )
                                            } catch (e: Exception) {
                                                ErrorReporting.errorState.report(
                                                    IllegalStateException(
                                                        "${e::class.simpleName} in shouldTransitionToRelaxedNoPreviousStateHistory: size=${currentPressures.size}, indexLimit=${getContractedWindowSize()}",
                                                        e,
                                                    ),
                                                )
                                                false
                                            }

                                        // Falling pressure: the first-chunk mean minus the
                                        // last-chunk mean must beat the same floor. For example,
                                        // means 30 and 22 with deviation 4 pass at baseline, since
                                        // 8 > 5.
                                        val meanDiff = genericMeanFirst - genericMeanLast
                                        val strongDiffCheck =
                                            meanDiff >
                                                generalMeanStdDev.coerceAtLeast(
                                                    if (currentState == baselineState) {
                                                        pressuresMeanDiffMin
                                                    } else {
                                                        pressuresMeanDiffMinSensitive
                                                    },
                                                )
                                        Pair(
                                            currentWindowHasTransitionPattern && strongDiffCheck,
                                            PressureState.RELAXED,
                                        )
                                    }
                                }
                            }
                        } else if ((currentPressures.size > getContractedWindowSize()) && previousPressures.isNotEmpty()) {
                            val previousGenericMean = previousPressures.average() // Mean
                            val currentGenericMean = currentPressures.average() // mean
                            // Despite its name, this holds the newest sample, the last value of
                            // the buffer.
                            val currentGenericFirstElement = currentPressures.last()

                            val currentWindowHasTransitionPattern =
                                try {
                                    Statistics
                                        .isNonDecreasing(
                                            getContractedWindowSize(),
                                            currentPressures.toList(),
                                        )
                                } catch (e: Exception) {
                                    ErrorReporting.errorState.report(
                                        IllegalStateException(
                                            "${e::class.simpleName} in shouldTransitionToRelaxedBasedOnPreviousState: size=${currentPressures.size}, indexLimit=${getContractedWindowSize()}",
                                            e,
                                        ),
                                    )
                                    false
                                }

                            // Requires the newest sample minus the snapshot mean to be below the
                            // current-minus-snapshot mean gap times 0.4 at baseline or 0.6
                            // otherwise. For example, snapshot mean 10, current mean 30 and newest
                            // 15 give 5 < 8.
                            val hasThresholdCurrentWindow =
                                currentWindowHasTransitionPattern &&
                                    (
                                        currentGenericFirstElement -
                                            previousGenericMean <
                                            ((currentGenericMean - previousGenericMean) * (if (currentState == baselineState)statePressuresMeanDiffFactor else statePressuresMeanDiffFactorSensitive))
                                    )
                            Pair(
                                hasThresholdCurrentWindow,
                                PressureState.RELAXED,
                            )
                        } else {
                            // Snapshot present but no more samples than the contracted window, so
                            // no decision yet.
                            Pair(false, null)
                        }
                    }
                }
            if (shouldTransition) {
                // The buffer that led to this transition becomes the snapshot. The live buffer is
                // kept, so the next evaluation reuses the same samples under the new state.
                previousStateBuffer = pressureBuffer.runBlockingCopy()
                // Starts the snapshot lifetime clock checked near the top of update.
                lastTransitionTime = lastTimestamp.toMillis()
                val fromState = currentState
                currentState = toState!!
                // Emit the state transition with its timestamp

                publishTransition(
                    PressureStateTransitionEvent(
                        sampleTime = lastTimestamp,
                        fromState = fromState,
                        toState = currentState,
                    ),
                )
            }
            // The value comes from the state itself, so this machine reports one fixed value per
            // state.
            return PressureStateValue(currentState, currentState.value)
        }
    }
}
