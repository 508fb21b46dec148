/*
 * Classifies a stream of orientation samples into neutral, relaxing and contracting pelvic-tilt
 * states, and announces each change as a transition event. Every NewOrientationSample goes through
 * write, which decides a state and passes it to changeState. changeState buffers the sample, files
 * it into the upward or downward buffer according to the new state, and appends a history stamp;
 * transitionTo swaps the current state and fires the event. The orientation buffer, the per-state
 * buffers and the history persist across calls, and reset clears them together. Buffer and history
 * access goes through runBlocking, so each write blocks its calling thread.
 */
package app.position.state

import calibration.config.PelvicTiltPositionStateMachineConfiguration
import app.lib.threadsafe.ThreadSafeList
import app.lib.threadsafe.runBlockingAdd
import app.lib.threadsafe.runBlockingClear
import app.lib.threadsafe.runBlockingToList
import pod.config.PodConfigManager
import app.tellalor.SampleBuffer
import app.tellalor.SensorSample
import app.tellalor.runBlockingAddSample
import app.tellalor.runBlockingClear
import app.tellalor.runBlockingHasDurationAtLeast
import app.position.state.PelvicTiltsPositionState.ContractingState
import app.position.state.PelvicTiltsPositionState.NeutralState
import app.position.state.PelvicTiltsPositionState.RelaxingState
import app.session2.NewOrientationSample
import app.session2.PositionSource
import app.session2.PositionStamp
import app.session2.ResetEvent
import app.session2.SensorEvent as SensorEvent2
import app.session.event.PositionStateTransitionEvent
import app.util.common.PositionDefaults
import com.talratix.guarda.member.app.unified.lib.session.SessionEventHandler
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.runBlocking

/**
 * A state machine that tracks pelvic tilt positions based on orientation data.
 * It processes sensor events and manages state transitions.
 *
 * @property config Configuration for the state machine (thresholds, timings, etc.)
 * @property stateEnteredAt Timestamp of when the current state was entered
 * @property orientationBuffer Buffer of orientation samples.
 * @property upwardBuffer Buffer of orientation samples for relaxing/upward movements
 * @property downwardBuffer Buffer of orientation samples for contracting/downward movements
 * @property stateHistory List of position stamps recording historical states
 * @property currentState Current position state
 * @property previousState Previous position state
 */
class PelvicTiltsStateMachine(
    config: PelvicTiltPositionStateMachineConfiguration? = null
) {

    /**
     * When no configuration is passed, the configuration from PodConfigManager's state machine
     * factory is used. The buffers below read their durations from this property, and they rely on
     * its declaration coming first.
     */
    val config: PelvicTiltPositionStateMachineConfiguration =
        config ?: PodConfigManager.stateMachineFactory.pelvicTiltPositionStateMachineConfiguration

    /**
     * This is the orientation time of the last real state change. It stays null after a reset
     * until the next change, and while it is null the reset-to-neutral timeout in write is
     * skipped.
     */
    private var stateEnteredAt: Long? = null
    protected val orientationBuffer: SampleBuffer<SensorSample<Float>, Float> = SampleBuffer(this.config.maxBufferDurationMs)
    private val upwardBuffer: SampleBuffer<SensorSample<Float>, Float> = SampleBuffer(this.config.maxPositionStateBufferDurationMs)
    private val downwardBuffer: SampleBuffer<SensorSample<Float>, Float> = SampleBuffer(this.config.maxPositionStateBufferDurationMs)
    private val stateHistory = ThreadSafeList<PositionStamp>()
    /**
     * write casts this to PelvicTiltsPositionState, so assigning any other PositionSource makes
     * the next qualifying sample throw ClassCastException.
     */
    var currentState: PositionSource = NeutralState
    /**
     * transitionTo updates this on every call, including calls that keep the same state, so after
     * a repeated state it equals currentState.
     */
    var previousState: PositionSource = NeutralState

    fun write(event: SensorEvent2) {
        when (event) {
            is ResetEvent -> {
                // No times are passed here, so the state drops to neutral without any transition
                // event, and all buffers and history are emptied.
                reset()
            }
            is NewOrientationSample -> {
                val timestamp = event.timestampMs
                val orientation = event.orientation
                val orientationTimestamp = orientation.timestampMs

                // A sample that is not newer than the last buffered one restarts the machine
                if (runBlocking(EmptyCoroutineContext) { orientationBuffer.lastOrNullBlocking() }
                        ?.let { orientationTimestamp <= it.timestampMs } == true
                ) {
                    // reset emits an event only if the state was not neutral. changeState then
                    // seeds the emptied buffer with this sample.
                    reset(timestamp, orientationTimestamp)
                    changeState(NeutralState, orientation, timestamp)
                } else if (orientationBuffer.runBlockingHasDurationAtLeast(config.minBufferDurationMs.toLong()) &&
                    runBlocking(EmptyCoroutineContext) { orientationBuffer.sizeBlocking() >= config.minBufferSampleSize }
                ) {
                    // Check for large gap in data
                    runBlocking(EmptyCoroutineContext) { orientationBuffer.lastOrNullBlocking() }?.let {
                        // Example: with maxGapInDataDurationMs 500, a last sample at 1000 and a
                        // new one at 1600 give a 600 ms gap, so the machine restarts from neutral.
                        if (orientationTimestamp - it.timestampMs > config.maxGapInDataDurationMs) {
                            reset(timestamp, orientationTimestamp)
                            changeState(NeutralState, orientation, timestamp)
                            return
                        }
                    }

                    val positionState = currentState as PelvicTiltsPositionState
                    val history = stateHistory.runBlockingToList()
                    // This measures how long the latest run of identical states has lasted. It
                    // walks the history backwards while each stamp matches the last stamp's state
                    // and keeps the oldest match. Example: history [R@100, N@200, N@300] with a
                    // sample at 350 stops at R and gives 350 - 200 = 150. It is null when the
                    // history is empty.
                    val milsInState = history.lastOrNull()?.let { lastState ->
                        history.run {
                            val reverseIterator = this.listIterator(this.size)
                            var result: Long? = null
                            while (reverseIterator.hasPrevious()) {
                                val stamp = reverseIterator.previous()
                                if (stamp.state == lastState.state) {
                                    result = orientationTimestamp - stamp.timestampMs
                                } else {
                                    break
                                }
                            }
                            result
                        }
                    }
                    // A freshly entered neutral state is held for at least
                    // minimumTimeElapsedInNeutralStateMs before any vote can move it, but the
                    // sample is still recorded through changeState.
                    if (
                        positionState is NeutralState &&
                        milsInState != null && milsInState <= config.minimumTimeElapsedInNeutralStateMs
                    ) {
                        changeState(NeutralState, orientation, timestamp)
                        return
                    }

                    // Spending too long without a transition, measured in orientation time from
                    // stateEnteredAt, restarts the machine from neutral.
                    stateEnteredAt?.let { enteredAt ->
                        if (orientationTimestamp - enteredAt > config.resetToNeutralAfterXMsWithoutTransition) {
                            reset(timestamp, orientationTimestamp)
                            changeState(NeutralState, orientation, timestamp)
                            return
                        }
                    }

                    val states: List<PositionStamp> = stateHistory.runBlockingToList()
                    // Each buffered sample yields one proposal. Each proposal compares the new
                    // orientation with that sample, starting from the history state at the same
                    // index.
                    val transitions: List<PelvicTiltsPositionState> = orientationBuffer.asSequence()
                        .mapIndexed(StateTransitionFunction(states, positionState, this, orientation))
                        .toList()

                    // This is a majority vote: the most frequent proposal wins only if its share
                    // reaches minimumAgreementToChange, otherwise the state is kept. Example: 7
                    // Relaxing among 10 proposals is a share of 0.7, which is enough when the
                    // minimum is 0.6.
                    var state: PelvicTiltsPositionState = transitions
                        .takeIf { it.isNotEmpty() }
                        ?.groupingBy { it }
                        ?.eachCount()
                        ?.maxByOrNull { it.value }
                        ?.takeIf { (it.value.toDouble() / transitions.size) >= config.minimumAgreementToChange }
                        ?.key ?: positionState

                    if (positionState != state) {
                        // The vote is only checked against orientation ranges once both the upward
                        // and downward buffers span minBufferDurationMs; until then the voted
                        // state is used as is.
                        val canDefine = upwardBuffer.runBlockingHasDurationAtLeast(config.minBufferDurationMs.toLong()) &&
                            downwardBuffer.runBlockingHasDurationAtLeast(config.minBufferDurationMs.toLong())
                        if (canDefine) {
                            // upwardBuffer holds orientations seen while relaxing and
                            // downwardBuffer holds those seen while contracting, so these
                            // percentiles mark the high and low ends of earlier movements.
                            val maxOrientation: SensorSample<Float>? = runBlocking(EmptyCoroutineContext) {
                                upwardBuffer.getPercentileBlocking(config.percentileForGreatestOrientationInPositionState.toFloat())
                            }
                            val minOrientation: SensorSample<Float>? = runBlocking(EmptyCoroutineContext) {
                                downwardBuffer.getPercentileBlocking(config.percentileForLeastOrientationInPositionState.toFloat())
                            }
                            // A Relaxing vote stands above the high mark and flips to Contracting
                            // when the orientation lies nearer the low mark; a Contracting vote
                            // mirrors this. Example: with marks 10 and -10, an orientation of -6
                            // under a Relaxing vote is 16 from the high mark and 4 from the low
                            // one, so it becomes Contracting. A vote for Neutral passes through
                            // unchanged.
                            state = when {
                                maxOrientation == null || minOrientation == null -> positionState
                                state == RelaxingState -> {
                                    when {
                                        (orientation.value > maxOrientation.value) -> RelaxingState
                                        (abs(orientation.value - maxOrientation.value) >
                                                abs(orientation.value - minOrientation.value)) ->
                                            ContractingState
                                        else -> state
                                    }
                                }
                                state == ContractingState -> {
                                    var newState: PelvicTiltsPositionState = state
                                    if (orientation.value < minOrientation.value) {
                                        newState = ContractingState
                                    } else {
                                        if (abs(orientation.value - maxOrientation.value) <
                                            abs(orientation.value - minOrientation.value)) {
                                            newState = RelaxingState
                                        }
                                    }
                                    newState
                                }
                                else -> state
                            }
                        }
                    }

                    // A non-neutral state can only be left for neutral, so moving between relaxing
                    // and contracting takes at least two samples.
                    if (state != currentState) {
                        if (currentState != NeutralState) {
                            state = NeutralState
                        }
                    }

                    changeState(state, orientation, timestamp)
                } else {
                    // Until the buffer spans minBufferDurationMs and holds minBufferSampleSize
                    // samples, every sample is recorded as neutral.
                    changeState(NeutralState, orientation, timestamp)
                }
            }
        }
    }

    fun reset(eventTime: Long? = null, orientationTimestamp: Long? = null) {
        // transitionTo runs before the buffers are cleared, so the event reports the state being
        // left. Setting stateEnteredAt to null afterwards overrides the value transitionTo may
        // have just set.
        transitionTo(NeutralState, orientationTimestamp, eventTime)
        orientationBuffer.runBlockingClear()
        upwardBuffer.runBlockingClear()
        downwardBuffer.runBlockingClear()
        stateHistory.runBlockingClear()
        stateEnteredAt = null // Reset time tracking
    }

    @Throws(InterruptedException::class)
    private fun changeState(
        newState: PelvicTiltsPositionState,
        orientation: SensorSample<Float>,
        eventTime: Long
    ) {
        val orientationTimestamp = orientation.timestampMs
        // transitionTo runs first, so the buffer choice and history stamp below use the new state.
        transitionTo(newState, orientationTimestamp, eventTime)
        val newSample = SensorSample(orientation.value, orientationTimestamp)
        orientationBuffer.runBlockingAddSample(newSample)
        when (currentState) {
            // The sample goes to the buffer of the state just entered, which feeds the percentile
            // checks in write.
            RelaxingState -> upwardBuffer.runBlockingAddSample(orientation)
            ContractingState -> downwardBuffer.runBlockingAddSample(orientation)
            NeutralState -> { /* Do nothing */ }
        }
        // Record the new state
        stateHistory.runBlockingAdd(PositionStamp(currentState, orientationTimestamp))
        // Keep the history no longer than the orientation buffer
        if (runBlocking(EmptyCoroutineContext) { stateHistory.size() } >
            runBlocking(EmptyCoroutineContext) { orientationBuffer.sizeBlocking() }
        ) {
            // StateTransitionFunction pairs history entries with buffered samples by index, and
            // this size limit supports that pairing.
            runBlocking { stateHistory.removeAt() }
        }
    }

    // Emits a transition event only when the state changes and both times are known.
    private fun transitionTo(newState: PositionSource, transitionTime: Long?, timestampMs: Long?) {
        if (currentState != newState && transitionTime != null && timestampMs != null) {
            // stateEnteredAt takes the orientation time, while the event carries the event time.
            stateEnteredAt = transitionTime
            val fromState = currentState
            val event = PositionStateTransitionEvent(
                timestampMs,
                fromState.getPosition(),
                newState.getPosition()
            )
            // The event goes to SessionEventHandler first, then to the default callback in
            // PositionDefaults.
            SessionEventHandler.handleEvent(event)
            PositionDefaults.defaultCallback.invoke(event)
        }
        // These two assignments run even when no event fires.
        previousState = currentState
        currentState = newState
    }
}
