/*
 * Drives one exercise Execution through the StateMachine states, turning per-frame callbacks into
 * state changes, feedback, visual-cue bookkeeping and movement events for the registered
 * listeners. Each onCountChanged call runs processFrame, which handles auto-pause, the wait for
 * the initial position, the between-repetitions wait and within-repetition feedback. It then posts
 * an ExecutionSummaryEvent whose events string drains the tags queued since the previous frame.
 * Messages arrive through onMessage and go to beginRepetition and handleMessage, startRunning
 * moves the machine into RUNNING, and finishRepetition either shows between-reps feedback or calls
 * completeRepetition. Within this class every state change goes through setState, which also
 * resets between-reps counters and queues event tags on certain transitions. endExecution
 * deactivates the execution and cue listeners and empties the listener list, so later
 * notifications reach no one unless listeners are added again.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import geometry.Percentage2
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.eventmanager.ExecutionSummaryEvent
import pt.pelranor.algorithmsvision.eventmanager.StartVisualCueEvent
import pt.pelranor.algorithmsvision.eventmanager.StateMachineEventUpdate
import pt.pelranor.algorithmsvision.eventmanager.StateMachineInconsistencyEvent
import pt.pelranor.algorithmsvision.eventmanager.StateMachineStateUpdate
import pt.pelranor.algorithmsvision.exercise.analysers.Feedback
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.execution.Execution
import pt.pelranor.algorithmsvision.exercise.execution.ExecutionListener
import pt.pelranor.algorithmsvision.exercise.execution.ExecutionSummary
import pt.pelranor.algorithmsvision.exercise.parameters.Message
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.movementevents.AuxiliaryFeedbackData
import pt.pelranor.algorithmsvision.movementevents.AuxiliaryFeedbackEvent
import pt.pelranor.algorithmsvision.movementevents.ConstraintData
import pt.pelranor.algorithmsvision.movementevents.EndOfMovementData
import pt.pelranor.algorithmsvision.movementevents.EndOfMovementEvent
import pt.pelranor.algorithmsvision.movementevents.RepositioningData
import pt.pelranor.algorithmsvision.movementevents.RepositioningEvent
import pt.pelranor.algorithmsvision.movementevents.StartMovementData
import pt.pelranor.algorithmsvision.movementevents.StartMovementEvent
import pt.pelranor.algorithmsvision.movementevents.TrackingPausedData
import pt.pelranor.algorithmsvision.movementevents.TrackingPausedEvent
import pt.pelranor.algorithmsvision.utils.EventBasedSynchronousTimer

/**
 * Wraps an Execution and controls it, determining its state
 */
abstract class StateMachineExecution(cameraFacing: Instance, val execution: Execution, val stateMachineInfo: StateMachineInfo, listener: MovementQuantificationListener) : Contextualized(cameraFacing), ExecutionListener {
    /**
     * Starts in WAITING_FOR_INITIAL_POSITION and is exposed as a plain Java field; inside this
     * class it changes only through setState, which also posts a StateMachineStateUpdate.
     */
    @JvmField
    var state: StateMachine.State = StateMachine.State.WAITING_FOR_INITIAL_POSITION
    /**
     * Receives movement, score, range, feedback-text, finish and pause callbacks; the
     * constructor's listener is added in init, and endExecution clears the list.
     */
    val listeners = ArrayList<MovementQuantificationListener>()
    /**
     * Replaced by startInitialPositionTimer and reset by cancelTimer; its callback refreshes the
     * message content.
     */
    var initialPositionTimer: EventBasedSynchronousTimer? = null
    var restTimer: EventBasedSynchronousTimer? = null
    /**
     * Short event names queued during a frame; onCountChanged drains them in queue order into the
     * summary's events string, joined with ';'.
     */
    val eventTags = ArrayList<String>()
    /**
     * One entry per WRONG_MOVEMENT_EVENT, numbered from 1 by the list size at insertion; sent with
     * EndOfMovementEvent and emptied by resetFeedbackState.
     */
    val constraintData = ArrayList<ConstraintData>()
    /**
     * Holds the RepetitionResult most recently built by addEvent for a terminal event.
     */
    var lastResult: RepetitionResult? = null
    val feedbackManager = FeedbackManager()
    val messageContentManager = MessageContentManager(this)
    val visualCueContentManager = VisualCueContentManager(cameraFacing, this)
    /**
     * mainContent of the latest message; startRunning inspects it to choose which inconsistency to
     * report.
     */
    var lastMessageId = ""
    /**
     * Clamped progress of the current repetition, written by onSidesChanged while not idle and
     * reset to 0 by startRunning.
     */
    var repetitionPercentage: Float = 0f
    /**
     * Highest repetitionPercentage seen since startRunning; it is reported as the score and stored
     * in each RepetitionResult.
     */
    var peakPercentage: Float = 0f

    /**
     * Frames processed in a between-repetitions state; setState zeroes it on entering either
     * BETWEEN_REPETITIONS state, and processFrame acts only once it reaches 2.
     */
    var betweenRepCount: Int = 0

    /**
     * Counts WRONG_DIRECTION events; each second one moves the machine to
     * BETWEEN_REPETITIONS_WRONG, and onEndOfRepetition resets it.
     */
    var wrongDirectionCount: Int = 0

    /**
     * Auto-pause state seen on the previous frame, so TrackingPausedEvent fires only on a change;
     * starting at null means the first non-onboarding frame emits one unless the execution's state
     * is also null.
     */
    var lastAutoPauseState: AutoPauseProcessor.State? = null

    /**
     * Links the execution back to this wrapper and registers the constructor's listener, skipping
     * it if already present.
     */
    init {
        execution.stateMachineExecution = this
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Moves to IDLE, suspends and deactivates the execution and counts down the visual cues. With
     * restart true it requests a feedback reset, which the next completeRepetition performs.
     * Listeners get onFinish before cue repetitions are finished and running cues stopped.
     */
    open fun stopExecution(restart: Boolean) {
        Logger.instance.infoLazy(TAG) {
            "Stopping execution, restart = $restart"
        }
        setState(StateMachine.State.IDLE)
        execution.suspended = true
        execution.deactivate()
        instance.eventBus.postRunnable {
        }
        resetVisualCues()
        if (restart) {
            pendingRestart = false
            feedbackResetPending = true
        }
        listeners.forEach { listener ->
            listener.onFinish()
        }
        visualCueContentManager.finishVisualCueRepetitions()
        visualCueContentManager.stopAllRunningCues()
    }

    /**
     * Set to true by startRunning and cleared by stopExecution when restart is true.
     */
    var pendingRestart: Boolean = false

    /**
     * - Update feedbackEnabled
     * - Update SHOWING_FEEDBACK state
     */
    open fun finishRepetition(feedbackEnabled: Boolean) {
        // While this flag is set, processFrame skips the tryReset attempt that would signal the
        // next repetition between reps.
        betweenRepsStarted = true
        instance.bodyPublisher.landmarkAnalyser?.updateBodySides()
        this.feedbackEnabled = feedbackEnabled
        // Takes at most one pending between-reps feedback; when none is returned the repetition
        // completes at once through completeRepetition.
        val feedback = feedbackManager.takeNextFeedback(Feedback.TriggerTiming.BETWEEN_REPS)
        val shouldShowFeedback = feedback != null
        // A call in any active state other than SHOWING_FEEDBACK is reported as an inconsistency,
        // but processing continues regardless.
        if (!state.isIdle && state != StateMachine.State.SHOWING_FEEDBACK) {
            Logger.instance.warningLazy(TAG) {
                "Started rep while another is active, state = $state"
            }
            instance.eventBus.post(StateMachineInconsistencyEvent(StateMachineInconsistencyEvent.Inconsistency.STARTING_REP_WHILE_ANOTHER_IS_ACTIVE))
        }
        if (shouldShowFeedback) {
            // With feedback turned off the taken feedback is discarded and the machine goes IDLE
            // instead of showing it.
            if (this.feedbackEnabled) {
                setState(StateMachine.State.SHOWING_FEEDBACK)
                // These assertions throw if the side or direction sequence has no current entry.
                val direction = executionDirection!!
                val side = executionSide!!
                val code = feedback!!.buildCodeName(direction, side)
                listeners.forEach { listener ->
                    listener.onMovementEvent(
                        AuxiliaryFeedbackEvent(
                            instance.bodyPublisher.bodyPacket?.inputTimestamp.toString(),
                            instance.exerciseManager!!.exercise!!.details!!.exerciseId,
                            AuxiliaryFeedbackData(
                                instance.exerciseManager!!.pauseCount!!,
                                "corrective",
                                "between_repetitions",
                                code,
                                repetitionPercentage.toDouble()
                            )
                        )
                    )
                }
            } else {
                Logger.instance.infoLazy(TAG) {
                    "Feedback flow interrupted, no more repetitions will be counted while a rep is physically in progress"
                }
                setState(StateMachine.State.IDLE)
            }
        } else {
            completeRepetition()
        }
    }

    /**
     * Runs once per count change, in order: auto-pause handling (skipped for onboarding), the
     * initial-position check, the step for the current state, then pushing running and active cue
     * parameters to listeners.
     */
    open fun processFrame(count: Int) {
        val config = instance.config
        val bodyPublisher = instance.bodyPublisher
        // A config label of "0" is treated as onboarding, which bypasses the whole auto-pause
        // block.
        val isOnboarding = config.label == "0"
        val contentManager = visualCueContentManager
        if (!isOnboarding) {
            val autoPauseState = execution.autoPauseState
            if (autoPauseState != lastAutoPauseState) {
                listeners.forEach { listener ->
                    listener.onMovementEvent(
                        TrackingPausedEvent(
                            bodyPublisher.bodyPacket?.inputTimestamp.toString(),
                            instance.exerciseManager!!.exercise!!.details!!.exerciseId,
                            TrackingPausedData(
                                instance.exerciseManager!!.pauseCount!!,
                                autoPauseState?.name.toString()
                            )
                        )
                    )
                }
            }
            lastAutoPauseState = autoPauseState
            // Any auto-pause state other than OFF freezes the machine: it switches to AUTO_PAUSE
            // once, then each paused frame clears the message, stops cues and returns before any
            // state logic or parameter push runs.
            if (execution.autoPauseState != AutoPauseProcessor.State.OFF) {
                if (this.state != StateMachine.State.AUTO_PAUSE) {
                    Logger.instance.infoLazy("AutoPause") {
                        "Switching to AUTO_PAUSE"
                    }
                    setState(StateMachine.State.AUTO_PAUSE)
                    notifyEventUpdate(StateMachine.Event.AUTO_PAUSE)
                }
                messageContentManager.lastContent = null
                messageContentManager.message = null
                contentManager.stopAllRunningCues()
                contentManager.stopAllVisualCues()
                return
            }
            // First frame after auto-pause ends: restart the wait for the initial position with
            // the message and cues cleared.
            if (this.state == StateMachine.State.AUTO_PAUSE) {
                Logger.instance.infoLazy("AutoPause") {
                    "Resuming from AUTO_PAUSE"
                }
                setState(StateMachine.State.WAITING_FOR_INITIAL_POSITION)
                messageContentManager.lastContent = null
                messageContentManager.message = null
                contentManager.stopAllRunningCues()
                contentManager.stopAllVisualCues()
                val messageText = execution.message().resolve(this)
                // The current message is shown again only when its resolved text starts with
                // "initial" and does not end with "_0".
                if (messageText.startsWith("initial") && !messageText.endsWith("_0")) {
                    messageContentManager.setMessage(execution.message())
                }
            }
        }
        // The IN_INITIAL_POSITION checks below keep enterInitialPosition from firing again on
        // later frames while the state is already IN_INITIAL_POSITION.
        if (state.isWaitingForInitialPosition) {
            val inside = execution.initialPosition.isInsideStartPosition()
            if (inside && state != StateMachine.State.IN_INITIAL_POSITION) {
                enterInitialPosition()
            } else {
                // Outside the start position the message content is refreshed on every frame.
                if (state != StateMachine.State.IN_INITIAL_POSITION) {
                    val content = messageContentManager.message
                    messageContentManager.updateContent()
                }
            }
        } else {
            // Any state that is not waiting for the initial position clears the positioning
            // message and running cues on each frame.
            messageContentManager.lastContent = null
            messageContentManager.message = null
            contentManager.stopAllRunningCues()
            when (state) {
                // For exercises that are neither isometric nor walking, act only from the second
                // frame after entering this state. E.g. setState zeroes the count; the next frame
                // raises it to 1 and does nothing, the one after raises it to 2 and checks the
                // start position.
                StateMachine.State.BETWEEN_REPETITIONS_CORRECT, StateMachine.State.BETWEEN_REPETITIONS_WRONG -> {
                    betweenRepCount++
                    if (stateMachineInfo.notIsometricOrWalk) {
                        if (betweenRepCount >= 2) {
                            if (execution.initialPosition.isInsideStartPosition()) {
                                Logger.instance.infoLazy(TAG) { "Ready to start the next repetition" }
                                setState(StateMachine.State.BETWEEN_REPS_READY)
                            }
                            // Independently of the position check, signal the next repetition once
                            // if no between-reps phase has begun and the execution accepts a
                            // reset; movementStarted prevents a repeat until setState clears it on
                            // re-entering a between-reps state.
                            if (!movementStarted && !betweenRepsStarted) {
                                if (execution.tryReset()) {
                                    movementStarted = true
                                    notifyRepetitionStarted()
                                }
                            }
                        }
                    }
                }
                StateMachine.State.BETWEEN_REPS_READY -> {
                    if (!movementStarted && !betweenRepsStarted) {
                        if (execution.tryReset()) {
                            movementStarted = true
                            notifyRepetitionStarted()
                        }
                    }
                    // Leaving the start position while ready falls back to
                    // BETWEEN_REPETITIONS_WRONG, which restarts the two-frame wait.
                    if (!execution.initialPosition.isInsideStartPosition()) {
                        Logger.instance.infoLazy(TAG) { "Went out of start position between reps" }
                        setState(StateMachine.State.BETWEEN_REPETITIONS_WRONG)
                    }
                }
                // Each triggered feedback uses two flags: a ready one is counted down and disarmed
                // when progress leaves its range, and one not yet shown is armed while progress is
                // inside its range and its count meets the threshold.
                StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT, StateMachine.State.RUNNING -> {
                    val percentage = repetitionPercentage
                    val peak = peakPercentage
                    val applicableFeedbacks = ArrayList<FeedbackManager.TriggeredFeedback>()
                    feedbackManager.triggeredFeedbacks.forEach {
                        if (it.ready && !it.isInside(percentage, peak)) {
                            applicableFeedbacks.add(it)
                        }
                    }
                    applicableFeedbacks.forEach {
                        // Consumes one count each time progress exits the range of an armed
                        // feedback.
                        it.count = it.count - 1
                        it.ready = false
                    }
                    val readiedFeedbacks = ArrayList<FeedbackManager.TriggeredFeedback>()
                    feedbackManager.triggeredFeedbacks.forEach {
                        if (it.isInside(percentage, peak) && !it.shown) {
                            val feedback = it.feedback
                            val count = it.count
                            // Feedbacks with order below 1 need minRepetitions counts, others need
                            // maxRepetitions; e.g. order 0 with minRepetitions 2 is armed once its
                            // count reaches 2.
                            if (if (it.order < 1) count >= feedback.minRepetitions else count >= feedback.maxRepetitions) {
                                readiedFeedbacks.add(it)
                            }
                        }
                    }
                    readiedFeedbacks.forEach {
                        it.ready = true
                    }
                    // Within-rep feedback is taken and shown only while feedbackEnabled holds;
                    // otherwise the armed feedbacks stay queued in the manager.
                    if (feedbackEnabled) {
                        val feedback = feedbackManager.takeNextFeedback(Feedback.TriggerTiming.WITHIN_REP)
                        if (feedback != null) {
                            val direction = executionDirection!!
                            val side = executionSide!!
                            val code = feedback.buildCodeName(direction, side)
                            Logger.instance.infoLazy(TAG) { "Feedback: $code" }
                            when (feedback.type) {
                                // A non-stopping feedback is logged as SENT_FEEDBACK and reported
                                // as corrective while the repetition keeps running.
                                Feedback.Type.DOES_NOT_STOP_REPETITION -> {
                                    addEvent(StateMachine.Event.SENT_FEEDBACK)
                                    listeners.forEach { listener ->
                                        listener.onMovementEvent(
                                            AuxiliaryFeedbackEvent(
                                                bodyPublisher.bodyPacket?.inputTimestamp.toString(),
                                                instance.exerciseManager!!.exercise!!.details!!.exerciseId,
                                                AuxiliaryFeedbackData(
                                                    instance.exerciseManager!!.pauseCount!!,
                                                    "corrective",
                                                    "execution",
                                                    code,
                                                    repetitionPercentage.toDouble()
                                                )
                                            )
                                        )
                                    }
                                }
                                // A stopping feedback is reported as a restart, switches to
                                // SHOWING_FEEDBACK and resets the visual cues, which also
                                // deactivates the execution.
                                Feedback.Type.STOPS_REPETITION -> {
                                    listeners.forEach { listener ->
                                        listener.onMovementEvent(
                                            AuxiliaryFeedbackEvent(
                                                bodyPublisher.bodyPacket?.inputTimestamp.toString(),
                                                instance.exerciseManager!!.exercise!!.details!!.exerciseId,
                                                AuxiliaryFeedbackData(
                                                    instance.exerciseManager!!.pauseCount!!,
                                                    "restart",
                                                    "execution",
                                                    code,
                                                    repetitionPercentage.toDouble()
                                                )
                                            )
                                        )
                                    }
                                    setState(StateMachine.State.SHOWING_FEEDBACK)
                                    resetVisualCues()
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
        // Reached by every branch except auto-pause, so listeners receive cue parameters while
        // waiting as well as while running.
        contentManager.notifyListenersOfParameters(contentManager.runningInfos)
        contentManager.notifyListenersOfParameters(contentManager.activeInfos)
    }

    /**
     * Set when a between-reps start signal is sent; setState clears it on entering either
     * between-reps state.
     */
    var movementStarted: Boolean = false

    /**
     * Queues READY_FOR_NEXT_REP for the next summary and sends a between-repetitions
     * StartMovementEvent with the current side and direction lower-cased.
     */
    fun notifyRepetitionStarted() {
        addEventTag(StateMachine.Event.READY_FOR_NEXT_REP)
        listeners.forEach { listener ->
            listener.onMovementEvent(
                StartMovementEvent(
                    instance.bodyPublisher.bodyPacket?.inputTimestamp.toString(),
                    "",
                    instance.exerciseManager!!.exercise!!.info!!.id!!,
                    eventData = StartMovementData(
                        instance.exerciseManager!!.pauseCount!!,
                        0,
                        executionSide.toString().lowercase(),
                        executionDirection.toString().lowercase(),
                        "between_repetitions",
                        execution.getFacing(),
                        execution.getSideOrientation()
                    )
                )
            )
        }
    }

    /**
     * Set by finishRepetition; while true, processFrame makes no tryReset attempt between
     * repetitions.
     */
    var betweenRepsStarted: Boolean = false

    open val isActiveInPosition: Boolean
        //We want to know if we're:
        // 1. Running, and isometric or the current violation allows leaving the initial position while running
        // 2. Waiting for the initial position
        get() {
            return when (state) {
                StateMachine.State.RUNNING, StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT -> {
                    if (!stateMachineInfo.isometric) {
                        val violation = execution.initialPositionViolation
                        violation != null && violation.constraint.evaluationTiming.allowsOutOfInitialPositionWhileRunning()
                    } else {
                        true
                    }
                }
                else -> {
                    // Every other state, including IDLE and the between-reps states, counts only
                    // if it is a waiting-for-initial-position state.
                    state.isWaitingForInitialPosition
                }
            }
        }

    /**
     * Cancels any earlier timer before building a new one whose callback refreshes the message
     * content.
     */
    fun startInitialPositionTimer() {
        val exerciseInfo = execution.exercise.info
        cancelTimer()
        Logger.instance.debugLazy(TAG) { "Starting InitialPositionTimer to fire a message" }
        initialPositionTimer = EventBasedSynchronousTimer(instance, 2000) {
            messageContentManager.updateContent()
        }
        initialPositionTimer!!.stop()
    }

    /**
     * Marks a repetition as pending on the execution and requires its initial position to be
     * checked again; a feedback reset requested earlier, including by the initial value, is
     * applied first.
     */
    open fun completeRepetition() {
        Logger.instance.debugLazy(TAG) {
            "Repetition complete"
        }
        if (feedbackResetPending) {
            resetFeedbackState()
        }
        Logger.instance.infoLazy(execution.logTag) {
            "Repetition notification sent"
        }
        execution.repetitionPending = true
        execution.initialPositionChecked = false
    }

    /**
     * Any non-idle state other than IN_INITIAL_POSITION or OUT_OF_INITIAL_POSITION means running
     * began without repositioning; unless the state is already running, the kind of inconsistency
     * depends on the state and on lastMessageId.
     */
    open fun startRunning() {
        Logger.instance.debugLazy(TAG) {"Start Running"}
        if (!pendingRestart) {
            pendingRestart = true
        }
        if (!state.isIdle &&
            state != StateMachine.State.IN_INITIAL_POSITION &&
            state != StateMachine.State.OUT_OF_INITIAL_POSITION
        ) {
            Logger.instance.infoLazy(TAG) {
                "Went straight to run without repositioning: state = $state"
            }
            if (!state.isRunning()) {
                if (state == StateMachine.State.WAITING_FOR_INITIAL_POSITION) {
                    Logger.instance.infoLazy(TAG) {
                        "State: $state, lastMessageId: ${lastMessageId}"
                    }
                    // Message ids containing neither "_2_p" nor "_2_n" report
                    // START_RUNNING_WHILE_OIP; ids with either report
                    // START_RUNNING_WHILE_ABOVE_ROM.
                    if (!lastMessageId.contains("_2_p") && !lastMessageId.contains("_2_n")) {
                        instance.eventBus.post(StateMachineInconsistencyEvent(StateMachineInconsistencyEvent.Inconsistency.START_RUNNING_WHILE_OIP))
                    } else {
                        instance.eventBus.post(StateMachineInconsistencyEvent(StateMachineInconsistencyEvent.Inconsistency.START_RUNNING_WHILE_ABOVE_ROM))
                    }
                } else {
                    instance.eventBus.post(StateMachineInconsistencyEvent(StateMachineInconsistencyEvent.Inconsistency.START_RUNNING_WITHOUT_BEING_READY))
                }
            }
        }
        // The start itself happens from every non-idle state except OUT_OF_INITIAL_POSITION:
        // progress and peak restart at 0, the execution is activated and the state becomes
        // RUNNING.
        if (!state.isIdle && state != StateMachine.State.OUT_OF_INITIAL_POSITION) {
            repetitionPercentage = 0f
            peakPercentage = 0f
            execution.activate()
            setState(StateMachine.State.RUNNING)
            //resume tasks that were paused prior to executing
            visualCueContentManager.pendingParameters
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // Resumes cues held in pendingParameters. Each task's engines are shown per
                    // body side of the current execution side; a non-sequential cue stops after
                    // the first side present, a sequential one goes on through all sides. The key
                    // list is copied so tasks can be removed from the map during the loop.
                    val keys = ArrayList<String>(it.keys)
                    val iterator: MutableIterator<String> = keys.iterator()
                    while (iterator.hasNext()) {
                        val task: String = iterator.next()
                        val map = it[task] ?: continue
                        val executionSide = visualCueContentManager.execution.executionSide!!
                        for (bodySide in executionSide.bodySides) {
                            if (!map.containsKey(bodySide)) {
                                continue
                            }
                            // The active-cue key is the task name, an underscore and the body
                            // side, the same key form resetVisualCues and scheduleVisualCueRemoval
                            // work with.
                            val id = task + "_" + bodySide
                            val engine = map[bodySide] ?: continue
                            val parameters = engine.visualCueParameters!!
                            val taskCode = parameters.taskCode
                            val maxRepetitions = parameters.repetitions
                            visualCueContentManager.activeInfos[id] = VisualCueContentManager.VisualCueInfo(
                                engine,
                                task,
                                taskCode,
                                maxRepetitions
                            )
                            visualCueContentManager.notifyVisualCueShown(parameters, id, false)
                            Logger.instance.debugLazy(VisualCueContentManager.TAG) {
                                id
                            }
                            if (!parameters.sequential) {
                                break
                            }
                        }
                        // Reached whenever the task has a map, even if no body side matched, so
                        // each pending task is resumed at most once.
                        it.remove(task)
                    }
                }
            // Running has started, so the initial-position message timer is reset.
            cancelTimer()
        }
    }

    /**
     * Tears down in order: IDLE, deactivate and release the execution, deactivate both cue
     * listeners, reset the rest timer, then send onPause to each listener before clearing the
     * list.
     */
    open fun endExecution() {
        Logger.instance.infoLazy(TAG) {
            "Ending execution"
        }
        setState(StateMachine.State.IDLE)
        Logger.instance.infoLazy(execution.logTag) {
            "Execution Deactivated"
        }
        execution.deactivate()
        execution.started = false
        execution.release()
        visualCueContentManager.newPendingVisualCuesListener.deactivate()
        visualCueContentManager.startVisualCueEventListener.deactivate()
        logStatus()
        restTimer?.reset()
        listeners.forEach { listener ->
            listener.onPause()
        }
        listeners.clear()
    }

    /**
     * Resets the existing timer in place and does nothing when no timer has been created.
     */
    fun cancelTimer() {
        Logger.instance.debugLazy(TAG) {
            "Canceling InitialPositionTimer"
        }
        initialPositionTimer?.reset()
    }

    /**
     * Deactivates the execution and counts down each active cue that has not stopped: one with
     * more than 1 repetition left loses one, the last is scheduled for removal. E.g.
     * numberOfRepetitionsToShow 3 becomes 2, while 1 leads to scheduleVisualCueRemoval.
     */
    open fun resetVisualCues() {
        Logger.instance.infoLazy(TAG) { "Resetting visual cues" }
        execution.deactivate()
        visualCueContentManager.activeInfos
            .takeIf { it.isNotEmpty() }?.let {
                it.keys.forEach { key ->
                    val info =
                        visualCueContentManager.activeInfos[key]
                    if (info != null && !info.hasStopped.value) {
                        if (info.numberOfRepetitionsToShow > 1) {
                            info.numberOfRepetitionsToShow -= 1
                        } else {
                            visualCueContentManager.scheduleVisualCueRemoval(key)
                        }
                    }
                }
            }
        logStatus()
        cancelTimer()
    }

    /**
     * Counts down the current side's remaining repeats; when it drops below 1 it refills from
     * repeats and moves to the next side, wrapping to index 0 after the last. E.g. two sides with
     * repeats 2: the first call takes remaining from 2 to 1 and stays on index 0, the second takes
     * it to 0, refills to 2 and moves to index 1. Direction advances, active tasks reset and a
     * feedback reset is requested.
     */
    fun advanceExecutionSide(forward: Boolean) {
        execution.let {
            val current = it.sideSequence
            current.remaining--
            if (current.remaining < 1) {
                current.remaining = current.repeats
                val nextIndex = current.index + 1
                if (nextIndex < current.sides.size) {
                    current.index = nextIndex
                } else {
                    current.index = 0
                }
            }
            it.advanceDirection(forward)
            it.resetActiveTasks()
            feedbackResetPending = true
            Logger.instance.debugLazy(TAG) { "Executing side: ${it.sideSequence.current()?.name}. Direction: ${it.directionSequence.current()?.name}" }
            // Throws if either sequence has no current entry after advancing.
            val side = it.sideSequence.current()!!.name
            val direction = it.directionSequence.current()!!.name
            listeners.forEach {
                it.onFeedbackText(side, direction)
            }
        }
    }

    /**
     * Before storing the new state: entering either between-reps state restarts the frame count
     * and allows a new start signal; moving from a running state into a waiting state other than
     * IN_INITIAL_POSITION queues WENT_OUT_OF_INITIAL_POSITION; entering GAVE_UP_ON_HOLD from
     * another state queues its tag.
     */
    fun setState(stateToBeUpdated: StateMachine.State) {
        if (stateToBeUpdated == StateMachine.State.BETWEEN_REPETITIONS_CORRECT || stateToBeUpdated == StateMachine.State.BETWEEN_REPETITIONS_WRONG) {
            betweenRepCount = 0
            movementStarted = false
        }
        if (stateToBeUpdated != StateMachine.State.IN_INITIAL_POSITION && stateToBeUpdated.isWaitingForInitialPosition && !state.isWaitingForInitialPosition) {
            if (state.isRunning()) {
                addEventTag(StateMachine.Event.WENT_OUT_OF_INITIAL_POSITION)
            }
        }
        if (stateToBeUpdated == StateMachine.State.GAVE_UP_ON_HOLD && state != StateMachine.State.GAVE_UP_ON_HOLD) {
            addEventTag(StateMachine.Event.GAVE_UP_ON_HOLD)
        }
        state = stateToBeUpdated
        // currentStateTag reads the already-updated state, so the posted tag may carry a message
        // or constraint suffix.
        instance.eventBus.post(StateMachineStateUpdate(stateToBeUpdated, currentStateTag))
    }

    /**
     * Subclasses can override this; the base version handles the message without forcing.
     */
    open fun beginRepetition(message: Message) {
        handleMessage(message, false)
    }

    /**
     * With feedback disabled the message is dropped and the repetition force-stopped. Otherwise a
     * running execution's repetition is reset and the position timer restarted, the score is
     * zeroed unless force is set, the message is shown, and any state other than
     * WAITING_FOR_INITIAL_POSITION or CONSTRAINT_DURING_HOLD becomes OUT_OF_INITIAL_POSITION.
     */
    fun handleMessage(message: Message, force: Boolean) {
        if (!feedbackEnabled) {
            forceStop()
            return
        }
        if (execution.running) {
            execution.resetRepetition()
            startInitialPositionTimer()
        }
        if (!force) {
            listeners.forEach {
                it.onScore(0f)
            }
        }
        messageContentManager.setMessage(message)
        if (state != StateMachine.State.WAITING_FOR_INITIAL_POSITION && state != StateMachine.State.CONSTRAINT_DURING_HOLD) {
            setState(StateMachine.State.OUT_OF_INITIAL_POSITION)
        }
    }

    /**
     * Maps each way a correct repetition can end to the event tag that onEndOfRepetition queues.
     */
    enum class EndOfRepetitionType(val event: StateMachine.Event) {
        STOPPED(StateMachine.Event.CORRECT_MOVEMENT_STOPPED),
        WENT_BACK(StateMachine.Event.CORRECT_MOVEMENT_WENT_BACK),
        MAX_ROM(StateMachine.Event.CORRECT_MOVEMENT_MAX_ROM),
        MAX_HOLD(StateMachine.Event.CORRECT_MOVEMENT_MAX_HOLD),
        GAVE_UP_HOLD(StateMachine.Event.CORRECT_MOVEMENT_GAVE_UP_HOLD),
    }

    /**
     * Queues the type's event tag without posting a StateMachineEventUpdate and restarts the
     * wrong-direction count.
     */
    override fun onEndOfRepetition(type: EndOfRepetitionType) {
        val event = type.event
        addEventTag(event)
        resetWrongDirectionCount()
    }

    open fun resetWrongDirectionCount() {
        wrongDirectionCount = 0
    }

    /**
     * Starts true so the first completeRepetition resets feedback state; stopExecution with
     * restart and advanceExecutionSide set it again.
     */
    var feedbackResetPending = true

    /**
     * Clears counts and both flags of every triggered feedback and the collected constraint data,
     * then drops the pending request.
     */
    fun resetFeedbackState() {
        Logger.instance.infoLazy(TAG) { "Resetting feedback state" }
        feedbackManager.triggeredFeedbacks.forEach {
            it.count = 0
            it.ready = false
            it.shown = false
        }
        constraintData.clear()
        feedbackResetPending = false
    }

    /**
     * Read by finishRepetition and processFrame to decide whether feedback is shown, and by
     * handleMessage, which force-stops when it is false.
     */
    var feedbackEnabled = true

    /**
     * Ignored while idle. Progress is clamped and stored, then the score follows one of three
     * paths: a done repetition, or no max limit with tasks unsatisfied, reports the peak; a new
     * peak with auto-pause enabled reports that peak and, unless visual cues are on, the range;
     * otherwise, with auto-pause enabled, current progress is reported only under the condition
     * below.
     */
    override fun onSidesChanged(repetitionPercentage: Percentage2, preRepetitionPercentage: Percentage2) {
        Logger.instance.verboseLazy("PERCENTAGES") {
            "Repetition percentage: $repetitionPercentage, Sides percentage: $preRepetitionPercentage"
        }
        if (!state.isIdle) {
            this.repetitionPercentage = repetitionPercentage.clamped()
            val info = stateMachineInfo
            // && binds tighter than ||, so this reads (no max limit and not all tasks satisfied)
            // or repetition done.
            if (!info.maxLimitEnabled && !execution.allTasksSatisfied() || execution.repetitionDone) {
                listeners.forEach {
                    it.onScore(peakPercentage)
                }
            } else {
                if (this.repetitionPercentage > peakPercentage) {
                    peakPercentage = this.repetitionPercentage
                    if (info.autoPauseEnabled) {
                        if (!info.visualCueEnabled) {
                            listeners.forEach {
                                it.onRangeChanged(preRepetitionPercentage.clamped())
                            }
                        }
                        listeners.forEach {
                            it.onScore(peakPercentage)
                        }
                    }
                } else {
                    if (info.autoPauseEnabled) {
                        if (!execution.initialPositionChecked ||
                            info.repNoRep && peakPercentage < 100f) {
                            if (!info.visualCueEnabled){
                                listeners.forEach {
                                    it.onRangeChanged(preRepetitionPercentage.clamped())
                                }
                            }
                            listeners.forEach {
                                it.onScore(this.repetitionPercentage)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Processes the frame first so the state it reaches and any tags it queues appear in this
     * frame's summary. The output is currentStateTag, and queued tags are joined with ';' after
     * any events the summary already holds, e.g. tags A then B give "A;B", leaving the queue
     * empty. Throws if no body packet is available.
     */
    override fun onCountChanged(count: Int) {
        processFrame(count)
        val bus = instance.eventBus
        val executionSummary = ExecutionSummary(execution.buildSummary().apply {
            output = currentStateTag
            while (eventTags.isNotEmpty()) {
                val event = eventTags.removeAt(0)
                if (events == null) {
                    events = event
                } else {
                    events = events + ";" + event
                }
            }
        })
        bus.post(ExecutionSummaryEvent(instance.bodyPublisher.bodyPacket!!, executionSummary))
    }

    /**
     * Logs the correct movement through addEvent, so when that event is terminal a
     * RepetitionResult is built, subject to the repetitionEnded flag.
     */
    override fun onStop() {
        addEvent(StateMachine.Event.CORRECT_MOVEMENT_EVENT)
        Logger.instance.debugLazy(TAG) {
            "Rep completed"
        }
        logStatus()
    }

    /**
     * WRONG_DIRECTION acts on every second occurrence: the first leaves the count at 1 and the
     * state unchanged, the second reaches 2 and moves to BETWEEN_REPETITIONS_WRONG.
     * RESET_REACHED_TARGET upgrades RUNNING_WITH_MIN_CORRECT_MOVEMENT to RUNNING.
     */
    override fun onEvent(event: ExecutionListener.Event) {
        when (event) {
            ExecutionListener.Event.WRONG_DIRECTION -> {
                wrongDirectionCount++
                if (wrongDirectionCount % 2 == 0) {
                    setState(StateMachine.State.BETWEEN_REPETITIONS_WRONG)
                }
            }
            ExecutionListener.Event.RESET_REACHED_TARGET -> {
                if(state == StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT){
                    setState(StateMachine.State.RUNNING)
                    addEvent(StateMachine.Event.RESET_TARGET)
                }
            }
            else -> {}
        }
    }

    /**
     * Queues only the tag, unlike addEvent, which also posts a StateMachineEventUpdate and may
     * build a result.
     */
    fun addEventTag(event: StateMachine.Event) {
        Logger.instance.infoLazy(TAG) {
            "Event added: $event"
        }
        eventTags.add(event.shortName)
    }

    fun addEvent(event: StateMachine.Event) {
        addEvent(event, null)
    }

    /**
     * Tags gain an underscore and the secondary info when given. WRONG_MOVEMENT_EVENT requires
     * secondaryInfo and records it as constraint data. A terminal event builds a RepetitionResult
     * only while repetitionEnded is false and then sets it, so further terminal events post
     * updates with a null result until the flag is cleared.
     */
    fun addEvent(event: StateMachine.Event, secondaryInfo: String?) {
        val repetitionComplete = event.isTerminalEvent()
        val eventTag = event.shortName
        if (secondaryInfo != null) {
            eventTags.add(eventTag + "_" + secondaryInfo)
        } else {
            eventTags.add(eventTag)
        }
        if (event == StateMachine.Event.WRONG_MOVEMENT_EVENT) {
            constraintData.add(ConstraintData(secondaryInfo!!, constraintData.size + 1))
        }
        var result: RepetitionResult? = null
        if (repetitionComplete && !repetitionEnded) {
            val eventRepResult = event.repetitionResult!!
            // Wrong movements append the constraint to the result tag; every other result uses its
            // full tag.
            val wrongCode = if (eventRepResult == StateMachine.Result.WRONG_MOVEMENT) eventRepResult.append(
                secondaryInfo!!
            ) else eventRepResult.getFullResultTag()
            val thisConstraint = if (eventRepResult == StateMachine.Result.WRONG_MOVEMENT) secondaryInfo else null
            val duration = repetitionDuration
            result = RepetitionResult(
                wrongCode,
                duration,
                Percentage2(peakPercentage),
                executionSide!!,
                executionDirection!!,
                thisConstraint
            ).also {
                lastResult = it
                Logger.instance.debugLazy(TAG) {
                    "Repetition: $it"
                }
            }
            repetitionEnded = true
            terminalEvents.add(event)
        }
        // Posted for every event, terminal or not; throws if the current side or direction is
        // missing.
        instance.eventBus.post(StateMachineEventUpdate(event, executionSide!!, executionDirection!!, result))
    }

    /**
     * Queues the tag and posts an update with no result; processFrame uses it for AUTO_PAUSE.
     */
    fun notifyEventUpdate(event: StateMachine.Event) {
        eventTags.add(event.shortName)
        instance.eventBus.post(StateMachineEventUpdate(event, executionSide!!, executionDirection!!, null))
    }

    var repetitionEnded: Boolean = false
    val terminalEvents = ArrayList<StateMachine.Event>()

    /**
     * Records the force stop, possibly as the repetition's result if that event is terminal, then
     * counts down cues and goes IDLE.
     */
    fun forceStop() {
        addEvent(StateMachine.Event.REPETITION_FORCE_STOPPED)
        resetVisualCues()
        setState(StateMachine.State.IDLE)
    }

    /**
     * Null when the side sequence has no current entry, in which case callers using !! throw.
     */
    val executionSide: ExecutionSide?
        get() {
            return execution.sideSequence.current()
        }
    val executionDirection: ExecutionDirection?
        get() {
            return execution.directionSequence.current()
        }

    /**
     * Subclasses can override this; the base value is the execution's minimum value and becomes
     * the duration in RepetitionResult and EndOfMovementData.
     */
    open val repetitionDuration: Float
        get() {
            return execution.getMinimumValue()
        }

    /**
     * While waiting outside the start position the tag adds the last shown content, or the
     * execution's current message when none; while running an active execution whose movement is
     * incorrect it adds the constraint code; otherwise it is the bare short name.
     */
    val currentStateTag: String
        get() {
            if (state.isWaitingForInitialPosition && !execution.initialPosition.isInsideStartPosition()) {
                return state.shortName + "_" + (messageContentManager.lastContent
                    ?: execution.message()).toString()
            } else if (state.isRunning() && execution.running && !execution.wrongMovement.isCorrect()) {
                return state.shortName + "_" + execution.buildConstraintCode()
            }
            return state.shortName
        }

    /**
     * Emits a repositioning StartMovementEvent, clears the positioning message and running cues,
     * and moves each cue waiting in pendingRemoval back into activeInfos, marked not stopped and
     * shown again, before emptying pendingRemoval.
     */
    open fun enterInitialPosition() {
        setState(StateMachine.State.IN_INITIAL_POSITION)
        listeners.forEach { listener ->
            listener.onMovementEvent(
                StartMovementEvent(
                    instance.bodyPublisher.bodyPacket?.inputTimestamp.toString(),
                    "TODO",
                    instance.exerciseManager!!.exercise!!.info!!.id!!,
                    eventData = StartMovementData(
                        instance.exerciseManager!!.pauseCount!!,
                        0,
                        executionSide.toString().lowercase(),
                        executionDirection.toString().lowercase(),
                        "repositioning",
                        execution.getFacing(),
                        execution.getSideOrientation()
                    )
                )
            )
        }
        messageContentManager.lastContent = null
        messageContentManager.message = null
        visualCueContentManager.stopAllRunningCues()
        val pausedInfos = visualCueContentManager.pendingRemoval
        if (pausedInfos.isNotEmpty()) {
            for (key in pausedInfos.keys) {
                val info = pausedInfos[key]
                if (info != null) {
                    info.hasStopped.value = false
                    visualCueContentManager.activeInfos[key] = info
                    val parameters = info.visualCueEngine.visualCueParameters!!
                    visualCueContentManager.notifyVisualCueShown(parameters, key, true)
                    Logger.instance.debugLazy(VisualCueContentManager.TAG) {
                        key
                    }
                }
            }
            pausedInfos.clear()
        }
    }

    /**
     * With fillPercentageOnEnd the score, and the range unless visual cues are on, is set to a
     * clamped 100% before the EndOfMovementEvent, which carries the constraint entries collected
     * since the last feedback reset.
     */
    fun notifyEndOfMovement() {
        val info = stateMachineInfo
        if (info.fillPercentageOnEnd) {
            if (!info.visualCueEnabled) {
                listeners.forEach {
                    it.onRangeChanged(Percentage2.HUNDRED.clamped())
                }
            }
            listeners.forEach {
                it.onScore(Percentage2.HUNDRED.clamped())
            }
        }
        listeners.forEach { listener ->
            listener.onMovementEvent(
                EndOfMovementEvent(
                    instance.bodyPublisher.bodyPacket?.inputTimestamp.toString(),
                    "TODO",
                    instance.exerciseManager!!.exercise!!.details!!.exerciseId,
                    EndOfMovementData(
                        instance.exerciseManager!!.pauseCount!!,
                        0,
                        repetitionDuration.toDouble(),
                        repetitionPercentage.toDouble(),
                        constraintData
                    )
                )
            )
        }
    }

    /**
     * Records every message id, but starts a repetition only when isActiveInPosition holds.
     */
    fun onMessage(message: Message) {
        Logger.instance.debugLazy(TAG) {
            "Handling message: ${message.mainContent}, executionSide = $executionSide, executionDirection = $executionDirection, state= $state"
        }
        lastMessageId = message.mainContent
        if (isActiveInPosition) {
            beginRepetition(message)
        }
    }

    /**
     * The event is labelled "mid" when the state is OUT_OF_INITIAL_POSITION and "beginning"
     * otherwise; an initial-position visual cue for the constraint is then requested on the bus
     * and current visual cues are stopped.
     */
    open fun onRepositioning(constraintID: String, isFirstMessageOfSide: Boolean) {
        val currentLabel: String = if (state == StateMachine.State.OUT_OF_INITIAL_POSITION)
            "mid"
        else
            "beginning"
        listeners.forEach {
            it.onMovementEvent(
                RepositioningEvent(
                    instance.bodyPublisher.bodyPacket?.inputTimestamp.toString(),
                    instance.exerciseManager!!.exercise!!.details!!.exerciseId,
                    RepositioningData(
                        instance.exerciseManager!!.pauseCount!!,
                        constraintID,
                        currentLabel,
                        repetitionPercentage.toDouble()
                    )
                )
            )
        }
        instance.eventBus.post(StartVisualCueEvent(constraintID, VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION))
        visualCueContentManager.stopAllVisualCues()
    }

    companion object {
        /**
         * Log tag shared by this class and its status logging.
         */
        val TAG: String = StateMachineExecution::class.simpleName.toString()

        /**
         * Writes a debug entry under TAG with an empty message.
         */
        @JvmStatic
        fun logStatus() {
            Logger.instance.debugLazy(TAG) {
                ""
            }
        }
    }
}
