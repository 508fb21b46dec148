/*
 * Runs one isometric (hold) repetition. While the machine is RUNNING and the tracked range reaches
 * 100%, a hold starts. A timer sized from the current side and direction's time parameters then
 * times that hold and reports score or progress to listeners. When the timer's progress reaches
 * the share threshold/fullRange, processFrame marks the initial position checked and ends the
 * repetition as MAX_HOLD. Completion of the hold timer, onStart and beginRepetition during a hold
 * all route into handleHoldGiveUp. Depending on pending corrections and whether the target was
 * already reached, that method ends the repetition, restarts the hold or drops out of the initial
 * position.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import geometry.Percentage2
import java.util.Locale
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.exercise.execution.Execution
import pt.pelranor.algorithmsvision.exercise.execution.ExecutionListener
import pt.pelranor.algorithmsvision.exercise.parameters.Message
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine.State
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.movementevents.AuxiliaryFeedbackData
import pt.pelranor.algorithmsvision.movementevents.AuxiliaryFeedbackEvent
import pt.pelranor.algorithmsvision.movementevents.HoldData
import pt.pelranor.algorithmsvision.movementevents.HoldEvent
import pt.pelranor.algorithmsvision.movementevents.HoldGiveUpData
import pt.pelranor.algorithmsvision.movementevents.HoldGiveUpEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectDirectionData
import pt.pelranor.algorithmsvision.movementevents.IncorrectDirectionEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectLimbData
import pt.pelranor.algorithmsvision.movementevents.IncorrectLimbEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectMovementData
import pt.pelranor.algorithmsvision.movementevents.IncorrectMovementEvent
import pt.pelranor.algorithmsvision.movementevents.StartMovementData
import pt.pelranor.algorithmsvision.movementevents.StartMovementEvent
import pt.pelranor.algorithmsvision.utils.EventBasedSynchronousTimer
import kotlin.math.ceil

/**
 * The init block requires execution.exercise.timeParameters and a parameterTable entry for the
 * current side and direction; if either is missing, the !! operators throw and construction fails.
 */
class IsometricStateMachine(instance: Instance, execution: Execution, info: StateMachineInfo, listener: MovementQuantificationListener) : StateMachineExecution(instance, execution, info, listener) {
    /**
     * Hold length, taken from metricRangeTarget. It is multiplied by 1000 to size holdTimer, the
     * same unit as the 2500 given to gaveUpTimer, and it turns progress percentages back into
     * time; for example, 40% of 10 gives 4.
     */
    private val fullRange: Float

    /**
     * Target hold metric; compared against [fullRange] to decide when the hold counts.
     */
    private val threshold: Float
    /**
     * Declared as lateinit var because the progress lambda passed to its own constructor reads
     * holdTimer.progress, and a val could not be captured before it is assigned.
     */
    private lateinit var holdTimer: EventBasedSynchronousTimer
    /**
     * Hold timer percentage captured when a hold is given up. It feeds repetitionDuration and the
     * give-up events, and it returns to 0 only in completeRepetition.
     */
    private var holdProgress: Float = 0.toFloat()
    /**
     * Its completion callback ends the repetition as GAVE_UP_HOLD. It is reset in startHold and
     * resetTimers and stopped on the correction-pending give-up path.
     */
    private val gaveUpTimer: EventBasedSynchronousTimer

    init {
        Logger.instance.infoLazy("IsometricStateMachine") { "Creating isometric state machine" }
        // Side and direction are read once here, so the timers and targets stay fixed for this
        // machine even if the sequences later advance.
        val p = execution.exercise.timeParameters!!
        val s = execution.sideSequence.current()
        val d = execution.directionSequence.current()

        val ms = p.parameterTable.get(s, d)!!.metricRangeTarget
        val t = p.parameterTable.get(s, d)!!.metricTarget
        fullRange = ms
        threshold = t

        // On completion the hold timer routes into handleHoldGiveUp(true), whose events carry the
        // reason "CONSTRAINT". Its other callback forwards the timer's current progress to
        // updateHoldProgress.
        holdTimer = EventBasedSynchronousTimer(
                instance,
                (ms * 1000).toInt(),
                0,
                { handleHoldGiveUp(true) },
                { updateHoldProgress(holdTimer.progress) }
        )

        // Ends the repetition as given up after 2.5 s
        gaveUpTimer = EventBasedSynchronousTimer(
                instance,
                2500,
                0,
                ::finishedOnGaveUpOnHold,
                null
        )
    }

    /**
     * Isometric repetitions can only be finished once the hold target has been reached, meaning
     * initialPositionChecked is true; any other call throws before the base class runs.
     */
    override fun finishRepetition(initialPositionChecked: Boolean) {
        if (!initialPositionChecked) {
            throw UnsupportedOperationException("Cannot prepare repetition without all feedback enabled for isometric exercises")
        }

        super.finishRepetition(initialPositionChecked)
    }

    override fun processFrame(t: Int) {
        super.processFrame(t)

        // The check runs only during HOLD and only until the target is first reached, so MAX_HOLD
        // fires at most once per repetition.
        if (state == State.HOLD && !execution.initialPositionChecked) {

            // This works out to threshold as a percentage of fullRange. For example, fullRange 10
            // and threshold 5 give 100 / 2 = 50, so the repetition counts once the timer is half
            // done.
            val holdPercentage = (100 / ((fullRange / threshold).toFloat())).toFloat()

            // The hold has lasted long enough to count
            if (holdTimer.progress >= holdPercentage) {
                // Setting this flag before ending the repetition stops the branch from firing
                // again. It also sends any later give-up down the GAVE_UP_HOLD branches of
                // handleHoldGiveUp.
                execution.initialPositionChecked = true

                onEndOfRepetition(EndOfRepetitionType.MAX_HOLD)
            }
        }
    }

    /**
     * Returns true while waiting for the initial position and false when not running. Otherwise it
     * stays active until the hold target is reached, or for as long as a correction is pending.
     */
    override val isActiveInPosition: Boolean get() {
        return if (!state.isWaitingForInitialPosition) {
            if (!state.isRunning()) {
                false
            } else {
                !execution.initialPositionChecked || stateMachineInfo.hasCorrectionPending
            }
        } else {
            true
        }
    }

    /**
     * Returns holdProgress percent of fullRange; for example, 40 and 10 give 4. This stays 0 until
     * a give-up captures progress.
     */
    override val repetitionDuration: Float get() {
        return (holdProgress / 100) * fullRange
    }

    /**
     * Clears the captured progress and both timers before the base class completes the repetition,
     * so the next hold starts from zero.
     */
    override fun completeRepetition() {
        holdProgress = 0f
        resetTimers()

        super.completeRepetition()
    }

    /**
     * Timers are reset here too, which is why every resetVisualCues call, including those from the
     * wrong-movement paths, also clears hold timing.
     */
    override fun resetVisualCues() {
        resetTimers()
        super.resetVisualCues()
    }

    /**
     * An active hold is first abandoned as a "CONSTRAINT" give-up, so its timers and events are
     * settled before the new message is handled.
     */
    override fun beginRepetition(message: Message) {
        if (state == State.HOLD) {
            handleHoldGiveUp(true)
        }

        handleMessage(message, true)
    }

    /**
     * withoutEvent only picks the reason sent in HoldGiveUpData and the state name: true gives
     * "CONSTRAINT" or CONSTRAINT_DURING_HOLD, false gives "ROM_DECREASE" or GAVE_UP_ON_HOLD.
     */
    private fun handleHoldGiveUp(withoutEvent: Boolean) {
        // Runs when the state is not idle, and also for AUTO_PAUSE whether or not that state
        // counts as idle.
        if (!state.isIdle || state == State.AUTO_PAUSE) {
            // Progress is captured before any reset so that the events and repetitionDuration keep
            // the value the hold had reached.
            holdProgress = holdTimer.progress

            if (!stateMachineInfo.hasCorrectionPending) {

                // If the target was already reached, the hold is counted as finished and given up
                // rather than restarted.
                if (execution.initialPositionChecked) {
                    onEndOfRepetition(EndOfRepetitionType.GAVE_UP_HOLD)
                } else {
                    // Timers are reset before the event is built, so timeToFinish is computed from
                    // the post-reset progress, while holdProgress keeps the value captured
                    // earlier.
                    resetTimers()

                    // The score drops to 0 because the hold ended before its target was reached.
                    listeners.forEach { l -> l.onScore(0f) }

                    // If there is no body packet, the safe call yields null and toString produces
                    // the text "null" for frameTimeMicro. A null exerciseManager or exercise id
                    // makes the !! operators throw.
                    listeners.forEach { l ->
                        l.onMovementEvent(
                                HoldGiveUpEvent(
                                        frameTimeMicro = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                                        exerciseCode = instance.exerciseManager?.exercise?.info?.id!!,
                                        HoldGiveUpData(
                                                if (withoutEvent) "CONSTRAINT" else "ROM_DECREASE",
                                                instance.exerciseManager?.pauseCount!!,
                                                holdProgress.toDouble(),
                                                (fullRange - ((holdTimer.progress / 100) * fullRange)).toDouble()
                                        )
                                )
                        )
                    }

                    // Without a pending correction, the user must re-enter the initial position
                    // before another hold can start.
                    setState(State.OUT_OF_INITIAL_POSITION)
                }
            } else {

                if (execution.initialPositionChecked) {
                    // With a correction pending after the target was reached, the machine waits in
                    // a give-up state instead of ending the repetition. onRepositioning then
                    // handles CONSTRAINT_DURING_HOLD.
                    setState(if (withoutEvent) State.CONSTRAINT_DURING_HOLD else State.GAVE_UP_ON_HOLD)

                    // Both timers are halted so that neither completion callback can end the
                    // repetition while the correction is pending.
                    gaveUpTimer.stop()
                    holdTimer.unregisterReceiver()

                    listeners.forEach { l ->
                        l.onMovementEvent(
                                HoldGiveUpEvent(
                                        frameTimeMicro = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                                        exerciseCode = instance.exerciseManager?.exercise?.info?.id!!,
                                        HoldGiveUpData(
                                                if (withoutEvent) "CONSTRAINT" else "ROM_DECREASE",
                                                instance.exerciseManager?.pauseCount!!,
                                                holdProgress.toDouble(),
                                                (fullRange - ((holdTimer.progress / 100) * fullRange)).toDouble()
                                        )
                                )
                        )
                    }
                } else {
                    // Just restart the hold
                    setState(State.RUNNING)

                    // The hold starts over from zero; startHold will report "re-start" only if
                    // progress is non-zero when it next runs.
                    resetTimers()

                    // The "restarting" feedback carries an empty constraintId because no specific
                    // constraint triggered it.
                    listeners.forEach { l ->
                        l.onMovementEvent(
                                AuxiliaryFeedbackEvent(
                                        frameTimeMicro = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                                        exerciseCode = instance.exerciseManager?.exercise?.info?.id!!,
                                        AuxiliaryFeedbackData(
                                                rep = instance.exerciseManager?.pauseCount!!,
                                                type = "restarting",
                                                timing = "execution",
                                                constraintId = "",
                                                currentPercentage = peakPercentage.toDouble()
                                        )
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * Clears both timers together so a stale give-up or hold completion cannot fire into the next
     * phase.
     */
    private fun resetTimers() {
        holdTimer.reset()
        gaveUpTimer.reset()
    }

    /**
     * Runs as gaveUpTimer's completion callback and closes the repetition as a give-up.
     */
    private fun finishedOnGaveUpOnHold() {
        onEndOfRepetition(EndOfRepetitionType.GAVE_UP_HOLD)
    }

    private fun startHold() {
        // Zero progress marks the first hold of the repetition, which the HoldEvent reports as
        // "start" rather than "re-start".
        val firstTime: Boolean = holdTimer.progress == 0f

        logStatus()

        if (!state.isIdle) {
            holdTimer.stop()
        }

        // Restarting the give-up window on every hold entry keeps a previous window from ending
        // this hold.
        gaveUpTimer.reset()

        setState(State.HOLD)

        // timeToFinish is the remaining share of fullRange; for example, 30% progress on 10 leaves
        // 7.
        listeners.forEach { l ->
            l.onMovementEvent(
                    HoldEvent(
                            frameTimeMicro = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                            exerciseCode = instance.exerciseManager?.exercise?.info?.id!!,
                            HoldData(
                                    rep = instance.exerciseManager?.pauseCount!!,
                                    timeToFinish = (fullRange - ((holdTimer.progress / 100) * fullRange)).toDouble(),
                                    expectedHoldingTime = fullRange,
                                    type = (if (firstTime) "start" else "re-start")
                            )
                    )
            )
        }

        // Sends the current progress immediately so listeners are not left empty until the timer
        // reports.
        updateHoldProgress(holdTimer.progress)
    }

    /**
     * Ignored while idle. It emits the "mid" HoldEvent only when the reported value is exactly 50,
     * and then pushes the percentage either as a score or as progress.
     */
    private fun updateHoldProgress(percentage: Float) {
        if (!state.isIdle) {
            if (percentage == 50f) {
                listeners.forEach { l ->
                    l.onMovementEvent(
                            HoldEvent(
                                    frameTimeMicro = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                                    exerciseCode = instance.exerciseManager?.exercise?.info?.id!!,
                                    HoldData(
                                            rep = instance.exerciseManager?.pauseCount!!,
                                            timeToFinish = (fullRange - ((holdTimer.progress / 100) * fullRange)).toDouble(),
                                            expectedHoldingTime = fullRange,
                                            type = "mid"
                                    )
                            )
                    )
                }
            }

            // With visual cues on, listeners get the percentage as a score. Otherwise they get
            // progress plus whole seconds left, rounded up: 35% of 10 leaves 6.5, which becomes 7.
            if (stateMachineInfo.visualCueEnabled) {
                listeners.forEach { l -> l.onScore(percentage) }
            } else {
                listeners.forEach { l -> l.onProgress(percentage, ceil((((100 - percentage) / 100) * fullRange).toDouble()).toInt()) }
            }
        }
    }

    /**
     * Order matters here. The finish is recorded and cues and timers are cleared before the state
     * switches. Listeners are then told the movement ended, and the side advances before the base
     * class runs its own end handling.
     */
    override fun onEndOfRepetition(endOfRepetitionType: EndOfRepetitionType) {
        addEvent(StateMachine.Event.FINISHED_EVENT)
        Logger.instance.debugLazy("IsometricStateMachine") { "Ended repetition" }

        resetVisualCues()

        setState(State.BETWEEN_REPETITIONS_CORRECT)

        resetTimers()

        notifyEndOfMovement()

        advanceExecutionSide(false)

        super.onEndOfRepetition(endOfRepetitionType)
    }

    /**
     * During CONSTRAINT_DURING_HOLD, only corrective feedback naming the constraint is sent and
     * the base repositioning is skipped. All other states defer to the base class.
     */
    override fun onRepositioning(constraintID: String, auto: Boolean) {

        if (state == State.CONSTRAINT_DURING_HOLD) {

            listeners.forEach { l ->
                l.onMovementEvent(
                        AuxiliaryFeedbackEvent(
                                frameTimeMicro = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                                exerciseCode = instance.exerciseManager?.exercise?.info?.id!!,
                                AuxiliaryFeedbackData(
                                        rep = instance.exerciseManager?.pauseCount!!,
                                        type = "corrective",
                                        timing = "execution",
                                        constraintId = constraintID,
                                        currentPercentage = peakPercentage.toDouble()
                                )
                        )
                )
            }

        } else {

            super.onRepositioning(constraintID, auto)

        }

    }

    /**
     * Constraint feedback outside idle states fails the repetition: it is recorded, reported with
     * the peak percentage, cleared, and the side advances.
     */
    override fun onFeedback(constraintId: String) {
        if (!state.isIdle) {
            // The constraint id is stored with the event so the failed repetition can be traced to
            // the rule that triggered it.
            addEvent(StateMachine.Event.WRONG_MOVEMENT_EVENT, constraintId)
            Logger.instance.debugLazy("IsometricStateMachine") { "Wrong movement detected" }

            listeners.forEach { l ->
                l.onMovementEvent(
                        IncorrectMovementEvent(
                                frameTimeMicro = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                                exerciseCode = instance.exerciseManager?.exercise?.info?.id!!,
                                IncorrectMovementData(
                                        constraintId = constraintId,
                                        rep = instance.exerciseManager?.pauseCount!!,
                                        currentPercentage = peakPercentage.toDouble()
                                )
                        )
                )
            }

            resetVisualCues()
            setState(State.BETWEEN_REPETITIONS_WRONG)
            advanceExecutionSide(false)
        }
    }

    override fun onAnnounce(constraintId: String) {
    }

    /**
     * Both branches send the same StartMovementEvent, except that step is 1 when a correction is
     * pending and 0 otherwise.
     */
    override fun enterInitialPosition() {
        setState(State.IN_INITIAL_POSITION)

        if (stateMachineInfo.hasCorrectionPending) {
            // Locale.ROOT keeps the lowercased side and direction names the same on every device
            // locale.
            listeners.forEach { l ->
                l.onMovementEvent(
                        StartMovementEvent(
                                frameTimeMicro = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                                instanceId = "",
                                exerciseCode = instance.exerciseManager?.exercise?.info?.id!!,
                                eventData = StartMovementData(
                                        rep = instance.exerciseManager?.pauseCount!!,
                                        step = 1,
                                        currentSide = "$executionSide".lowercase(Locale.ROOT),
                                        currentDirection = "$executionDirection".lowercase(Locale.ROOT),
                                        timing = "repositioning",
                                        orientation = execution.getFacing(),
                                        orientationSide = execution.getSideOrientation()
                                )
                        )
                )
            }
        } else {
            listeners.forEach { l ->
                l.onMovementEvent(
                        StartMovementEvent(
                                frameTimeMicro = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                                instanceId = "",
                                exerciseCode = instance.exerciseManager?.exercise?.info?.id!!,
                                eventData = StartMovementData(
                                        rep = instance.exerciseManager?.pauseCount!!,
                                        step = 0,
                                        currentSide = "$executionSide".lowercase(Locale.ROOT),
                                        currentDirection = "$executionDirection".lowercase(Locale.ROOT),
                                        timing = "repositioning",
                                        orientation = execution.getFacing(),
                                        orientationSide = execution.getSideOrientation()
                                )
                        )
                )
            }
        }
    }

    /**
     * A hold starts only from RUNNING, once the clamped repetition percentage reaches 100.
     */
    override fun onSidesChanged(
        repetitionPercentage: Percentage2,
        preRepetitionPercentage: Percentage2
    ) {
        if (state == State.RUNNING && repetitionPercentage.clamped() >= 100f) {
            startHold()
        }

        // Without visual cues, range updates are sent only outside HOLD and GAVE_UP_ON_HOLD.
        // Because startHold runs first, the frame that starts a hold sends no range update.
        if (!stateMachineInfo.visualCueEnabled) {
            if (state != State.HOLD && state != State.GAVE_UP_ON_HOLD) {
                listeners.forEach { listener -> listener.onRangeChanged(preRepetitionPercentage.clamped()) }
            }
        }
    }

    /**
     * Routes into the give-up logic with withoutEvent false, so the events report "ROM_DECREASE"
     * and a pending correction leads to GAVE_UP_ON_HOLD.
     */
    override fun onStart() {
        handleHoldGiveUp(false)
    }

    /**
     * Events are acted on only while not idle, but the base class receives every event regardless
     * of state.
     */
    override fun onEvent(event: ExecutionListener.Event) {
        if (!state.isIdle) {
            when (event) {
                // A HOLD event starts or restarts the hold just as reaching full range does in
                // onSidesChanged.
                ExecutionListener.Event.HOLD -> {
                    if (!state.isIdle) {
                        startHold()
                    }
                }
                // Here the cues and timers are cleared before the state changes; the
                // wrong-direction branch does it the other way round. Neither branch advances the
                // side.
                ExecutionListener.Event.MOVED_WRONG_LIMB -> {
                    addEvent(StateMachine.Event.MOVED_WRONG_LIMB_EVENT)
                    resetVisualCues()
                    setState(State.BETWEEN_REPETITIONS_WRONG)
                    Logger.instance.debugLazy("IsometricStateMachine") { "Announcing wrong limb" }

                    listeners.forEach { l ->
                        l.onMovementEvent(
                                IncorrectLimbEvent(
                                        frameTimeMicro = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                                        exerciseCode = instance.exerciseManager?.exercise?.info?.id!!,
                                        IncorrectLimbData(
                                                rep = instance.exerciseManager?.pauseCount!!,
                                                currentSide = "$executionSide".lowercase(Locale.ROOT)
                                        )
                                )
                        )
                    }

                }
                ExecutionListener.Event.WRONG_DIRECTION -> {
                    addEvent(StateMachine.Event.MOVED_WRONG_DIRECTION_EVENT)
                    setState(State.BETWEEN_REPETITIONS_WRONG)
                    resetVisualCues()
                    Logger.instance.debugLazy("IsometricStateMachine") { "Announcing wrong direction" }

                    listeners.forEach { l ->
                        l.onMovementEvent(
                                IncorrectDirectionEvent(
                                        frameTimeMicro = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                                        exerciseCode = instance.exerciseManager?.exercise?.info?.id!!,
                                        IncorrectDirectionData(
                                                rep = instance.exerciseManager?.pauseCount!!,
                                                currentDirection = "$executionDirection".lowercase(Locale.ROOT)
                                        )
                                )
                        )
                    }

                }
                else -> {
                    // No op
                }
            }
        }

        // This call is outside the idle check, so the base handling runs even when this machine
        // ignored the event.
        super.onEvent(event)
    }

    companion object {
        const val FLAGS_NONE: Int = 0
    }
}
