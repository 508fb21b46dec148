/*
 * Routes every incoming session event through one shared handler object. Each sensor sample first
 * updates pod placement from its smoothed temperature trend. The event then goes either to the
 * active calibration engine or, outside calibration, into feedback selection, game-state history
 * and connection counts. startExercise prepares the exercise state machine, pressure strategy and
 * feedback rules, clears stored events, and seeds the event store with the current relax and
 * contraction values that later scale the ball position. All state lives in this object's mutable
 * fields and in global holders such as ExerciseClock, SensorHolder and
 * PressureStateMachineGlobals, so an exercise must be started before handleEvent produces
 * feedback.
 */
package com.talratix.guarda.member.app.unified.lib.session

import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationCalculatorFactory
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationDataCollector
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationDataStore
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationGameEngine
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationGameProcessorType
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationStateChange
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationStateMachine
import com.talratix.guarda.member.app.unified.lib.calibration.DynamicCalibrationGameProcessorConfig
import com.talratix.guarda.member.app.unified.lib.calibration.DynamicCalibrationGameProcessor
import com.talratix.guarda.member.app.unified.lib.inexerciseloki.feedbackrules.FeedbackRule
import com.talratix.guarda.member.app.unified.lib.jalsabex.JalsaBexState
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureStateMachineType
import com.talratix.guarda.member.app.unified.lib.session.gamestate.ExerciseState
import com.talratix.guarda.member.app.unified.lib.session.gamestate.HurdleState
import app.ext.logger
import com.talratix.chipper.Level
import app.lib.threadsafe.runBlockingAdd
import app.lib.threadsafe.runBlockingClear
import app.lib.threadsafe.runBlockingToList
import pod.config.PodConfigManager
import errorreporting.ErrorReporting
import eventmodel.SessionEvent
import app.session.event.CalibrationContractionRangeEvent
import app.session.event.CalibrationGameStateEvent
import app.session.event.CalibrationRelaxEvent
import app.session.event.ExerciseEvent
import app.session.event.JalsaBexStateTransitionEvent
import app.session.event.PositionStateTransitionEvent
import app.session.event.PressureStateTransitionEvent
import app.session.event.SensorDataEvent
import app.session.event.SessionEventStore
import app.session.event.SessionEventWindow
import app.feedback3.ExerciseClock
import app.feedback3.FeedbackSelector
import kotlinx.coroutines.runBlocking
import quatetix.FeedbackMessage
import quatetix.FeedbackMessageEvent
import app.jalsabex.PlacementStateProvider
import app.jalsabex.JalsaBexController
import observable.PodPlacementObservable
import app.pressure.statemachine.PressureStateMachineGlobals
import app.session.statemachine.ExerciseStateMachines
import machines.ExerciseStateMachineHolder
import exercise.feedback.FeedbackRuleInfo
import exercise.feedback.feedbackRulesFor
import app.tellalor.SensorHolder
import app.tellalor.SensorSample
import app.tellalor.runBlockingAddSample
import app.tellalor.runBlockingCopy
import signal.SignalFilters
import app.session2.ResetEvent
import app.database.util.ExerciseTracker
import app.database.util.FunctionalExerciseBallState
import app.database.util.FunctionalTargetState
import app.database.util.GenericBallState
import app.database.util.NonFunctionalTargetState
import app.database.util.SessionStateHolder
import kotlin.math.ceil

/**
 * SessionEventHandler
 *
 * Handles the events of a session:
 * 1. Collects sensor data and calibration events
 * 2. Runs calibrations, standalone or in the middle of an exercise
 * 3. Tracks exercise states and transitions
 * 4. Selects feedback messages from the exercise's feedback rules
 * 5. Tracks the pod placement state
 */
object SessionEventHandler : PlacementStateProvider {

    // Core properties
    var currentExerciseCode = ExerciseCode.UNKNOWN

    /**
     * Called once by startExercise with the stored relax value, the maximum contraction, an empty
     * string and the start time in milliseconds. Its return value is ignored.
     */
    var startCallback: ((Double?, Double?, String, Long) -> Any)? = null

    // Reference to the calibrationFactory singleton
    val calibrationFactory = CalibrationDataStore

    // Session state management
    val exerciseState = ExerciseTracker()

    // Pending exercise handling
    var pendingExerciseCode: ExerciseCode? = null

    // Calibration state and mode
    var calibrationMode: CalibrationMode = CalibrationMode.None
    /**
     * None means events follow the exercise path in handleEvent. Standalone and MidExercise both
     * send sensor and calibration game-state events to the calibration engine. They differ only in
     * what happens when it finishes: MidExercise also restores pendingExerciseCode through
     * prepareExercise.
     */
    enum class CalibrationMode { None, Standalone, MidExercise }

    // Connection monitoring
    data class ConnectionMetrics(
        val podDisconnections: Int = 0,
        val weakPodConnections: Int = 0
    )
    /**
     * Replaced, never mutated, each time handleEvent sees a BLUETOOTH_DISCONNECTED or
     * BLUETOOTH_WEAK_CONNECTION exercise event. reset() returns both counts to zero.
     */
    var connectionMetrics = ConnectionMetrics(0, 0)


    // Chart data collection
    val eventBuffer = SessionEventStore({ System.currentTimeMillis() })

    /**
     * Receives one SensorMeasurement per sensor event on the non-calibration path. It is cleared
     * by reset().
     */
    val sessionEventStream = SessionEventWindow { System.currentTimeMillis() }

    // Game state tracking
    val gameStateTracker = SessionStateHolder({ exerciseState }, { eventBuffer })

    // Calibration game engine
    private var calibrationEngine: CalibrationGameEngine? = null

    // Pod placement tracking
    val jalsaBexHolder = PodPlacementObservable()

    /**
     * handleEvent updates this controller's temperature cache, smoother, target temperature,
     * placement state and cooling timer directly for every sensor event.
     */
    internal val placementTracker = JalsaBexController(jalsaBexHolder)

    /**
     * Provides the current pod placement state
     */
    override fun getState(): JalsaBexState {
        // Reads the observable's current value; nothing is computed here.
        return jalsaBexHolder.value
    }



    /**
     * Dispatches multiple event types at once as a transaction
     *
     * This method ensures that all event types are processed together.
     */
    private fun dispatchEvents(
        sensorEvent: SessionEvent2? = null,
        relaxEvent: Int? = null,
        maxContractionEvent: Int? = null,
        timestamp: Long? = null
    ) {
        // A timestamp alone adds nothing. Relax or contraction values that arrive without a
        // timestamp are silently dropped by the checks below.
        if (sensorEvent == null && relaxEvent == null && maxContractionEvent == null) return

        // Events are appended to eventBuffer, the same store that updateGameState searches for the
        // newest relax and contraction values.
        eventBuffer.apply {
            // Add the sensor event
            sensorEvent?.let { events.runBlockingAdd(it) }

            // Add calibration events
            if (relaxEvent != null && timestamp != null) {
                // The relax event's reason is left null; only the value and time are recorded.
                events.runBlockingAdd(
                    CalibrationRelaxEvent(
                        timestampMs = timestamp,
                        reason3 = null,
                        relaxValue = relaxEvent
                    )
                )
            }

            // Requires the timestamp as well. For example, dispatchEvents(maxContractionEvent =
            // 400) with no timestamp records nothing.
            if (maxContractionEvent != null && timestamp != null) {
                events.runBlockingAdd(
                    CalibrationContractionRangeEvent(
                        timestampMs = timestamp,
                        reason2 = null,
                        contractionRange = maxContractionEvent
                    )
                )
            }
        }
    }

    /**
     * Starts a calibration exercise
     *
     * The calibration processor is chosen from the active pod configuration.
     */
    fun startCalibration() {
        // The processor type and all dynamic tuning values come from the default pod configuration
        // at the moment of the call, so later configuration changes don't affect an engine already
        // built.
        val config = PodConfigManager.defaultConfig.zalleNiaCalibrationConfiguration
        val exerciseCode = config.calibrationGameProcessorType

        // The engine wraps one of two processors picked from the configured type name. Both are
        // built from the same calculator factory and configuration.
        val engine = CalibrationGameEngine(
                when (CalibrationGameProcessorType.fromTypeName(exerciseCode)) {
                    // BASELINE uses a CalibrationStateMachine driven only by the configured
                    // calculator.
                    CalibrationGameProcessorType.BASELINE -> {
                        CalibrationStateMachine(
                                calculator = CalibrationCalculatorFactory.createCalculator(config)
                        )
                    }
                    CalibrationGameProcessorType.DYNAMIC -> {
                        // DYNAMIC adds a data collector and tuning values. Each missing
                        // configuration value falls back to the literal beside it: 5 look-ahead
                        // samples, 0.5 for the smoothing factors, contraction target fraction and
                        // final margin, a buffer of 20, and 0.1 for the contraction percentile.
                        DynamicCalibrationGameProcessor(
                                CalibrationCalculatorFactory.createCalculator(config),
                                CalibrationDataCollector(),
                                DynamicCalibrationGameProcessorConfig(
                                        dynamicCalibrationLookAheadSamples = config.dynamicCalibrationLookAheadSamples ?: 5,
                                        dynamicCalibrationRelaxValueSmoothingFactor = config.dynamicCalibrationRelaxValueSmoothingFactor ?: 0.5f,
                                        dynamicCalibrationContractionValueSmoothingFactor = config.dynamicCalibrationContractionValueSmoothingFactor ?: 0.5f,
                                        fractionOfMvcForContractionTarget = config.dynamicCalibrationFractionOfMvcForContractionTarget ?: 0.5f,
                                        bufferMaxSize = config.dynamicCalibrationBufferMaxSize ?: 20,
                                        finalCalibrationFractionOfContractionRangeAsMargin = config.dynamicCalibrationFinalFractionOfContractionRangeAsMargin ?: 0.5f,
                                        finalCalibrationPercentileContractionAmplitude = config.dynamicCalibrationFinalContractionPercentileContractionAmplitude
                                                ?: 0.1f
                                )
                        )
                    }

                }
        )
        // The engine is stored before start() so handleEvent can reach it. This method leaves
        // calibrationMode unchanged, and handleEvent forwards events to the engine only while the
        // mode is Standalone or MidExercise.
        calibrationEngine = engine
        engine.start()
    }

    /**
     * Starts an exercise session
     *
     * This method initialises the exercise state and prepares the system for exercise tracking.
     *
     * @param handler The SessionEventHandler instance
     * @param exerciseCodeId The ID of the exercise code
     * @param totalExerciseTimeMs The total exercise time in milliseconds
     * @return the first instruction message event, already queued for playing
     */
    fun startExercise(handler: SessionEventHandler, exerciseCodeId: String, totalExerciseTimeMs: Long): FeedbackMessageEvent {
        // This one timestamp is reused for the tracker start, the seeded calibration events, the
        // callback and the first instruction, so all of them share the same start time.
        val currentTimeMs = System.currentTimeMillis()

        // Validate
        val exerciseCode = ExerciseCode.entries.firstOrNull { it.name.equals(exerciseCodeId, ignoreCase = true) } ?: ExerciseCode.UNKNOWN
        // The id is matched against the enum names without regard to case. An unknown id becomes
        // UNKNOWN and fails here with IllegalArgumentException before any state is touched.
        require(exerciseCode != ExerciseCode.UNKNOWN) { "the exerciseCodeId value ($exerciseCodeId) was not found." }
        require(exerciseCode != ExerciseCode.CALIBRATION) { "use prepareCalibration() to start a calibration exercise." }
        require(exerciseCode != ExerciseCode.PRACTICE) { "use preparePractice() to start a practice exercise." }

        // prepareExercise runs before reset(). reset() doesn't touch the state machine holder,
        // sensor settings or pressure strategy, so the preparation survives it.
        prepareExercise(exerciseCode)
        // Clears both event stores and the calibration engine. The calibration values are
        // therefore dispatched after this line; dispatching them earlier would lose them.
        reset()

        // Leave any calibration mode
        calibrationMode = CalibrationMode.None

        // Restart the exercise tracker in the running state
        exerciseState.apply {
            // The tracker passes through NONE with its counters zeroed before it is set to
            // RUNNING.
            exerciseState = ExerciseState.NONE
            elapsedMs = 0L
            pausedMs = 0L
            lastRunTick = null
            exerciseState = ExerciseState.RUNNING
            // Starts the running-time accounting from the shared start time. handleEvent then
            // calls accumulateRunning with each event's timestamp while the tracker is active.
            accumulateRunning(currentTimeMs)
        }

        val usesRelativeApproach = exerciseCode.usesRelativeApproach

        // Initialise game state tracker
        gameStateTracker.reset()
        // In updateGameState, true selects functional ball and target states built from relative
        // pressure. False selects generic states scaled by the stored calibration.
        gameStateTracker.hurdleFlag = usesRelativeApproach

        val calibrationData = calibrationFactory.calibrationData
        // Seeds the event store with the current calibration, truncated to Int. For example, a
        // relax value of 201.7 is stored as 201. updateGameState divides by the stored contraction
        // when placing the ball.
        dispatchEvents(
            relaxEvent = calibrationData.relaxValue.toInt(),
            maxContractionEvent = calibrationData.maxContraction.toInt(),
            timestamp = currentTimeMs
        )

        // The callback receives the unconverted Double values, not the truncated ones sent to the
        // event store.
        startCallback?.invoke(
            calibrationData.relaxValue,
            calibrationData.maxContraction,
            "",
            currentTimeMs
        )

        // Reset exercise clock with the target exercise time
        try {

            // Clears the shared clock before this exercise's rules are added. Otherwise rules from
            // an earlier exercise would still be evaluated.
            ExerciseClock.reset()

            // Only a negative duration adds text to the failure message. Any failure inside this
            // try is reported and rethrown as IllegalStateException.
            require(totalExerciseTimeMs >= 0 && currentTimeMs >= 0 && exerciseCode != ExerciseCode.UNKNOWN) {
                buildString {
                    if (totalExerciseTimeMs < 0) {
                        append("The totalExerciseTimeMs value ($totalExerciseTimeMs) should not be lower than 0. ")
                    }
                }
            }

            val feedbackRulesForExercise = exerciseCode.feedbackRulesFor()

            // Fresh rules are appended, and every evaluator is then reset so no state carries over
            // from a previous run.
            ExerciseClock.feedbackRules.addAll(feedbackRulesForExercise)

            ExerciseClock.feedbackRules.forEach {
                it.rule.evaluator.reset()
            }

            // Stored as the target length that FeedbackSelector receives on every running exercise
            // event.
            ExerciseClock.exerciseDurationMs = totalExerciseTimeMs

            // Queue the first message that needs to be played (an Instruction Message)
            val firstInstruction = ExerciseClock.feedbackRules.first { it.rule is FeedbackRule.ExerciseInstructionNeeded }.let {
                // Built from the first rule whose rule is ExerciseInstructionNeeded. If the
                // exercise has no such rule, first() throws and the catch below turns it into
                // IllegalStateException.
                FeedbackMessageEvent(
                    feedbackMessage = it.message,
                    eventTimestampMs = currentTimeMs,
                    inExerciseTimestampMs = ExerciseClock.totalDuration,
                    getContentFromMessageId = ExerciseClock.getContentFromMessageIdCallback,
                    feedbackProvidedToMember = true,
                    useAudioDuration = ExerciseClock.isEnabled
                )
            }.also {
                // The same event is both queued on the clock and returned to the caller.
                ExerciseClock.pendingMessages.add(it)
            }
            return firstInstruction
        } catch (e: Throwable) {
            // The original cause goes only to error reporting. The exception thrown to the caller
            // carries no message or cause.
            ErrorReporting.errorState.report(e)
            throw IllegalStateException()
        }
    }

    /**
     * Resets the event handler state
     */
    fun reset() {
        // Clears the measurement stream and the event store, including seeded calibration events.
        // After this call, updateGameState skips generic ball updates until new calibration events
        // are dispatched.
        sessionEventStream.events.runBlockingClear()
        eventBuffer.events.runBlockingClear()

        gameStateTracker.reset()
        exerciseState.exerciseState = ExerciseState.NONE
        exerciseState.elapsedMs = 0
        exerciseState.pausedMs = 0
        exerciseState.lastRunTick = null
        // Dropping the engine ends any calibration in progress. calibrationMode and
        // currentExerciseCode are not changed here.
        calibrationEngine = null
        pendingExerciseCode = null
        connectionMetrics = ConnectionMetrics(0, 0)
    }

    /**
     * Prepares the sensor, the exercise state machine and the pressure strategy for a specific exercise
     */
    fun prepareExercise(exerciseCode: ExerciseCode) {
        // The code is also copied to SensorHolder, so sensor processing and this handler agree on
        // the current exercise.
        currentExerciseCode = exerciseCode

        // Initialise sensor with this exercise code
        SensorHolder.exerciseCode = currentExerciseCode

        // Initialise state machine for this exercise; none when it can't be created
        val stateMachine = try {
            // If creation throws NotImplementedError, no state machine is installed and the reset event below
            // is skipped.
            ExerciseStateMachines.createStateMachine(currentExerciseCode)
        } catch (e: NotImplementedError) {
            // Only NotImplementedError is absorbed. Any other failure during creation propagates
            // out of prepareExercise.
            null
        }
        ExerciseStateMachineHolder.stateMachine = stateMachine

        // Reset the state machine
        val currentTimeMs = System.currentTimeMillis()
        // The fresh machine receives a ResetEvent stamped with the current time; when no machine
        // was created, this step is skipped.
        ExerciseStateMachineHolder.stateMachine?.write(ResetEvent(currentTimeMs))

        // Reset signal filters
        SignalFilters.reset()
        // Preparing an exercise always ends sensor calibration mode and restarts signal filtering.
        SensorHolder.isCalibrating = false

        // Set pressure algorithm based on exercise
        if (currentExerciseCode.usesRelativeApproach) {
            val strategyName = PodConfigManager.stateMachineType.pressureStateMachineStrategy
            val type = PressureStateMachineType.entries.firstOrNull { it.type == strategyName }
            // The configured strategy name is matched against each type's name. When no name
            // matches, the Standard strategy is used.
            PressureStateMachineGlobals.defaultMachine = (type ?: PressureStateMachineType.Standard).createStrategy()
        } else {
            // Exercises that don't use the relative approach run with no pressure strategy. The
            // contracting and relaxing phase handling in handleEvent then does nothing.
            PressureStateMachineGlobals.defaultMachine = null
        }
    }

    /**
     * Updates ball, target, hurdle and state transition history from an event
     */
    private fun updateGameState(event: SessionEvent) {
        val holder = gameStateTracker
        val ballStates = holder.ballStateList
        // The provider returns this handler's exerciseState. When it yields null, the
        // IllegalStateException is thrown.
        val tracker = holder.trackerProvider()
            ?: throw IllegalStateException("gameStateTracker is null or not of the expected type")
        // Nothing is recorded while the tracker isn't running, so paused or stopped exercises
        // leave no history.
        if (!tracker.isRunning) {
            return
        }
        if (event.timestampMs == null) {
            throw IllegalArgumentException("Event timestamp cannot be null")
        }
        when (event) {
            is ExerciseEvent -> {
                // Each target event is paired with the most recent ball. With no ball yet
                // recorded, target events add nothing but are still checked for hurdles below.
                val lastBall = ballStates.runBlockingToList().lastOrNull()
                val eventType = event.eventType
                if (lastBall != null) {
                    // hurdleFlag is nullable; only true selects the functional target state.
                    val isRelative = holder.hurdleFlag == true
                    val targetState = if (eventType.isTargetEventType == true) {
                        val targetData = event.targetData
                        if (isRelative) {
                            FunctionalTargetState(lastBall, targetData?.pressureTargets, targetData?.bodyPositionState)
                        } else if (targetData != null) {
                            val target = targetData.contractionRange
                            if (target != null) {
                                // Contraction targets are scaled by 10 to match ball values. For
                                // example, a target of 5 becomes 50.0, and a last ball at 62.0
                                // gives a distance of 12.0.
                                val scaledTarget = target.toDouble() * 10
                                // Hit events store no distance. Every other target event stores
                                // the signed distance of the ball from the target.
                                val distance = when (eventType) {
                                    EventType.PRESSURE_TARGET_HIT,
                                    EventType.POSITION_TARGET_HIT_RELAXING,
                                    EventType.POSITION_TARGET_HIT_CONTRACTING -> null
                                    else -> lastBall.value - scaledTarget
                                }
                                NonFunctionalTargetState(lastBall, scaledTarget, distance)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (targetState != null) {
                        holder.otherStateList.runBlockingAdd(targetState)
                    }
                }
                val timestamp = event.timestampMs
                // HURDLE_START replaces any hurdle in progress with a new one and returns, so the
                // start event itself goes through no collision handling.
                if (eventType == EventType.HURDLE_START) {
                    holder.hurdleState = HurdleState(timestamp!!)
                    return
                }
                val hurdle = holder.hurdleState
                if (hurdle != null) {
                    // Collision events only count while the hurdle is open, meaning lastHitTime is
                    // null, and only for hurdle event types. Once a hurdle is ended, it stops
                    // collecting.
                    if (hurdle.lastHitTime == null && eventType.isHurdleEventType == true) {
                        if (timestamp == null) {
                            throw IllegalArgumentException("HurdleEvent timestamp cannot be null")
                        }
                        // Ending the hurdle closes an open collision at the end time. For example,
                        // COLLIDE_LOW from 1000 to an end at 1600 adds 600 ms to
                        // lowCollisionCount.
                        if (eventType == EventType.HURDLE_END) {
                            // Close any open collision before ending the hurdle
                            when (hurdle.collisionState) {
                                HurdleState.CollisionState.OK -> Unit
                                HurdleState.CollisionState.COLLIDE_LOW -> {
                                    hurdle.collisionState = HurdleState.CollisionState.OK
                                    hurdle.lowCollisionCount += timestamp - hurdle.hitTime!!
                                    hurdle.hitTime = null
                                }
                                HurdleState.CollisionState.COLLIDE_HIGH -> {
                                    hurdle.collisionState = HurdleState.CollisionState.OK
                                    hurdle.highCollisionCount += timestamp - hurdle.hitTime!!
                                    hurdle.hitTime = null
                                }
                            }
                            // Setting lastHitTime marks the hurdle finished, which triggers the
                            // store-and-clear step below.
                            hurdle.lastHitTime = timestamp
                        } else {
                            when (hurdle.collisionState) {
                                // Only a collision event leaves OK. An out-of-collision event in
                                // the OK state changes nothing.
                                HurdleState.CollisionState.OK -> {
                                    if (eventType == EventType.HURDLE_COLLIDE_LOW) {
                                        hurdle.collisionState = HurdleState.CollisionState.COLLIDE_LOW
                                        hurdle.hitTime = timestamp
                                    } else if (eventType == EventType.HURDLE_COLLIDE_HIGH) {
                                        hurdle.collisionState = HurdleState.CollisionState.COLLIDE_HIGH
                                        hurdle.hitTime = timestamp
                                    }
                                }
                                HurdleState.CollisionState.COLLIDE_LOW -> {
                                    // A collision period is added when it ends. For example,
                                    // COLLIDE_HIGH at 2000 and OUT_OF_COLLISION at 2300 add 300 to
                                    // highCollisionCount. A second collision event of either kind
                                    // during an open collision is ignored.
                                    if (eventType == EventType.HURDLE_OUT_OF_COLLISION) {
                                        hurdle.collisionState = HurdleState.CollisionState.OK
                                        hurdle.lowCollisionCount += timestamp - hurdle.hitTime!!
                                        hurdle.hitTime = null
                                    }
                                }
                                HurdleState.CollisionState.COLLIDE_HIGH -> {
                                    if (eventType == EventType.HURDLE_OUT_OF_COLLISION) {
                                        hurdle.collisionState = HurdleState.CollisionState.OK
                                        hurdle.highCollisionCount += timestamp - hurdle.hitTime!!
                                        hurdle.hitTime = null
                                    }
                                }
                            }
                        }
                    }
                    // A finished hurdle is stored and tracking starts over
                    if (holder.hurdleState!!.lastHitTime != null) {
                        // The finished hurdle moves to the history list and hurdleState is
                        // cleared, so the next hurdle needs a new HURDLE_START.
                        holder.hurdleStateList.runBlockingAdd(holder.hurdleState!!)
                        holder.hurdleState = null
                    }
                    return
                }
            }
            is SensorDataEvent -> {
                val pressure = event.pressure
                val timestamp = event.timestampMs
                val lastBall = ballStates.runBlockingToList().lastOrNull()
                val previousBall = lastBall?.append(lastBall.value, lastBall.timestampMs, null)
                val newBall = when (holder.hurdleFlag) {
                    false, null -> {
                        val eventStore = holder.eventStoreProvider()
                        // The newest relax and contraction values are found by timestamp among all
                        // events in the store, not by insertion order.
                        val relax = runBlocking {
                            eventStore.events.toList().filterIsInstance<CalibrationRelaxEvent>()
                        }.sortedWith(compareByDescending { it.timestampMs }).firstOrNull()?.relaxValue
                        val contraction = runBlocking {
                            eventStore.events.toList().filterIsInstance<CalibrationContractionRangeEvent>()
                        }.sortedWith(compareByDescending { it.timestampMs }).firstOrNull()?.contractionRange
                        // Without both seeded calibration values, no ball is recorded and the
                        // method returns here.
                        if (relax == null || contraction == null) {
                            logger().log(
                                Level.DEBUG,
                                tag = "GameStateContext",
                                message = "No calibration update events found, calibration data not available. Skipping ball states update."
                            )
                            return
                        }
                        val ballTimestamp = timestamp!!
                        val previousGenericBall = previousBall as GenericBallState?
                        try {
                            // Ball position is the percentage of the contraction range above
                            // relax. For example, pressure 300, relax 200 and contraction 400 give
                            // 25.0.
                            GenericBallState(((pressure - relax) * 100 / contraction).toFloat(), ballTimestamp, previousGenericBall)
                        } catch (e: ArithmeticException) {
                            // If the division raises ArithmeticException, the ball is stored at
                            // 0.0 with the same timestamp and link.
                            GenericBallState(0.0f, ballTimestamp, previousGenericBall)
                        }
                    }
                    true -> {
                        // The functional ball keeps both the raw pressure and the relative
                        // pressure taken from the same event through SensorMeasurement.
                        val relativePressure = SensorMeasurement.fromSensorData(event).pressure
                        val ballTimestamp = timestamp!!
                        val previousFunctionalBall = previousBall as FunctionalExerciseBallState?
                        FunctionalExerciseBallState(pressure.toFloat(), ballTimestamp, previousFunctionalBall, relativePressure)
                    }
                }
                // Exactly one ball is appended per sensor event that gets this far. It becomes
                // lastBall for the next sensor or target event.
                ballStates.runBlockingAdd(newBall)
            }
            is PressureStateTransitionEvent -> {
                // Pressure transitions are kept unchanged in the target state list.
                holder.targetStateList.runBlockingAdd(event)
            }
            is PositionStateTransitionEvent -> {
                // Position transitions are kept unchanged in the exercise state list.
                holder.exerciseStateList.runBlockingAdd(event)
            }
            else -> Unit
        }
    }

    /**
     * Handles a session event and returns the feedback message to play, if any
     */
    fun handleEvent(event: SessionEvent): FeedbackMessageEvent? {
        val timestampMs = event.timestampMs ?: System.currentTimeMillis()
        // Events without a timestamp get the current time
        val stampedEvent = when (event) {
            is ExerciseEvent -> event.copy(timestampMs = timestampMs)
            is SensorDataEvent -> event.copy(timestampMs = timestampMs)
            is CalibrationRelaxEvent -> CalibrationRelaxEvent(timestampMs, event.reason3, event.relaxValue)
            is CalibrationContractionRangeEvent -> CalibrationContractionRangeEvent(timestampMs, event.reason2, event.contractionRange)
            is PressureStateTransitionEvent -> event.copy(timestampMs = timestampMs)
            is PositionStateTransitionEvent -> event.copy(timestampMs = timestampMs)
            is JalsaBexStateTransitionEvent -> event.copy(timestampMs = timestampMs)
            is CalibrationGameStateEvent -> CalibrationGameStateEvent(event.stateEvent, timestampMs)
            else -> event
        }

        // Pod placement is derived from the temperature trend of the sensor samples
        if (stampedEvent is SensorDataEvent) {
            // Placement tracking runs before the mode and pause checks below. It therefore updates
            // for every sensor event, including those during calibration or while paused.
            val sampleTimestampMs = stampedEvent.timestampMs
            if (sampleTimestampMs != null) {
                val detector = placementTracker
                var temperature = stampedEvent.temperature
                val sample = SensorSample(temperature, sampleTimestampMs)
                val config = detector.config
                val samples = detector.temperatureCache
                val smoother = detector.temperatureSource
                // Only the smoothed temperature is cached, compared with the target and used for
                // the slope. The raw reading is discarded after filtering.
                temperature = smoother.filter(temperature, sample.timestampSeconds)
                val smoothedSample = SensorSample(temperature, sampleTimestampMs)
                samples.runBlockingAddSample(smoothedSample)
                // targetTemperature only ever rises here and is compared against the smoothed temperature.
                if (temperature > detector.targetTemperature) {
                    // The stored target is a Float, so the comparison above uses the smoothed
                    // value against that rounded maximum.
                    detector.targetTemperature = temperature.toFloat()
                }
                // The slope is the temperature change per second between the oldest and newest
                // cached samples. For example, 30.0 at 0 s and 31.2 at 60 s give 0.02. Fewer than
                // two samples, or a non-positive span, give 0.
                val window = samples.runBlockingCopy().toList()
                val slope = if (window.size >= 2) {
                    val first = window.first()
                    val last = window.last()
                    val span = last.timestampSeconds - first.timestampSeconds
                    if (span <= 0.0) 0.0 else (last.value.toDouble() - first.value.toDouble()) / span
                } else {
                    0.0
                }
                val recent = window
                val oldest = if (recent.size >= 2) recent.firstOrNull() else null
                val newest = if (oldest != null) recent.lastOrNull() else null
                // A new state is chosen only once the cache spans at least windowSizeSec, with the
                // span rounded up. For example, 59.2 s counts as 60.
                if (oldest != null && newest != null &&
                    ceil(newest.timestampSeconds - oldest.timestampSeconds) >= config.windowSizeSec
                ) {
                    val now = smoothedSample.timestampSeconds
                    val coolingSlope = config.coolingThreshold
                    // Placed when above the minimum final temperature and not cooling. Placed also
                    // when the slope exceeds the remaining gap to the target times the configured
                    // factor: a gap of 1.8 with factor 0.01 needs a slope above 0.018.
                    val aboveThreshold = temperature > config.minFinalTemperature && !(slope < coolingSlope)
                    val catchingUp = slope > (detector.targetTemperature - temperature) * config.minIncreaseForTemperatureChange
                    val placedSignal = aboveThreshold || catchingUp
                    // Heating and cooling are both tested on the same slope, so a slope between
                    // the cooling threshold and the heating coefficient counts as neither.
                    val heating = slope > config.minHeatingCoefficient
                    val cooling = slope < coolingSlope
                    // The branches key on the declaration order of JalsaBexState, not on named
                    // constants. Reordering or inserting entries in that enum changes which branch
                    // runs, and a sixth entry reaches the throwing else.
                    detector.state = when (detector.state.ordinal) {
                        // Branch 0 clears the cooling timer and chooses PLACED on the placed
                        // signal, TEMPERATURE_INCREASING_BUT_NOT_PLACED on heating alone, and
                        // NOT_PLACED otherwise.
                        0 -> {
                            detector.coolingStartedAt = null
                            if (placedSignal) {
                                JalsaBexState.PLACED
                            } else if (heating) {
                                JalsaBexState.TEMPERATURE_INCREASING_BUT_NOT_PLACED
                            } else {
                                JalsaBexState.NOT_PLACED
                            }
                        }
                        // Branch 1 drops to NOT_PLACED as soon as heating stops without a placed
                        // signal.
                        1 -> {
                            if (placedSignal) {
                                JalsaBexState.PLACED
                            } else if (!heating) {
                                JalsaBexState.NOT_PLACED
                            } else {
                                JalsaBexState.TEMPERATURE_INCREASING_BUT_NOT_PLACED
                            }
                        }
                        // Branch 2 reports COOLING only once cooling has lasted
                        // coolingDetectionSec. With a 10 s delay and cooling first seen at 100 s,
                        // COOLING is returned from 110 s. Any sample that isn't cooling resets the
                        // timer.
                        2 -> {
                            val coolingDelay = config.coolingDetectionSec
                            if (!cooling) {
                                detector.coolingStartedAt = null
                                JalsaBexState.PLACED
                            } else {
                                if (detector.coolingStartedAt == null) {
                                    detector.coolingStartedAt = now
                                }
                                val startedAt = detector.coolingStartedAt
                                // A null start time counts as zero elapsed seconds.
                                if ((if (startedAt != null) now - startedAt else 0.0) >= coolingDelay) {
                                    JalsaBexState.COOLING
                                } else {
                                    JalsaBexState.PLACED
                                }
                            }
                        }
                        // Branch 3 keeps the timer started during detection, so the removal
                        // timeout counts from when cooling was first seen. With cooling first seen
                        // at 100 s and removalDetectionSec of 30, NOT_PLACED is returned from 130
                        // s, unless heating first restores PLACED.
                        3 -> {
                            val coolingTimeout = config.removalDetectionSec
                            if (heating) {
                                detector.coolingStartedAt = null
                                JalsaBexState.PLACED
                            } else {
                                val startedAt = detector.coolingStartedAt
                                if ((if (startedAt != null) now - startedAt else 0.0) >= coolingTimeout) {
                                    detector.coolingStartedAt = null
                                    JalsaBexState.NOT_PLACED
                                } else {
                                    JalsaBexState.COOLING
                                }
                            }
                        }
                        // Branch 4 chooses only between PLACED and NOT_PLACED, using the placed
                        // signal.
                        4 -> if (placedSignal) JalsaBexState.PLACED else JalsaBexState.NOT_PLACED
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // A window too short to judge forces UNKNOWN and clears the cooling timer, so
                    // detection restarts once the window fills again.
                    detector.state = JalsaBexState.UNKNOWN
                    detector.coolingStartedAt = null
                }
                val state = detector.state
                val observer = detector.stateObserver
                if (observer != null) {
                    val previousState = observer.value
                    // Listeners are notified only when the published value actually changes. The
                    // detector's own state is updated whether or not an observer is attached.
                    if (state != previousState) {
                        observer.value = state
                        observer.listeners.forEach { it.onPlacementChanged() }
                    }
                }
            }
        }

        val mode = calibrationMode
        // During calibration, sensor and calibration game-state events skip the activity check and
        // reach the engine even when no exercise is active. All other events are dropped unless
        // the tracker is active.
        if (mode == CalibrationMode.None || (event !is SensorDataEvent && event !is CalibrationGameStateEvent)) {
            val tracker = exerciseState
            // While paused only SessionEvent2 events get through
            if (!tracker.isActive || (tracker.exerciseState == ExerciseState.PAUSED && event !is SessionEvent2)) {
                return null
            }
        }
        // Running time is accumulated with the event's timestamp, or the current time when the
        // event had none.
        if (exerciseState.isActive) {
            exerciseState.accumulateRunning(timestampMs)
        }

        when (calibrationMode) {
            CalibrationMode.Standalone, CalibrationMode.MidExercise -> {
                if (event is SensorDataEvent || event is CalibrationGameStateEvent) {
                    // The stamped event is passed, so the engine always sees a timestamp.
                    val result = calibrationEngine?.onEvent(stampedEvent)
                    if (result != null) {
                        // Idle means calibration is finished. The engine is discarded, the mode
                        // returns to None, and sensor calibration is switched off.
                        if (result is CalibrationStateChange.Idle) {
                            // The engine marked itself COMPLETED on CALIBRATION_DONE before its
                            // reference is dropped.
                            calibrationEngine = null
                            when (calibrationMode) {
                                CalibrationMode.Standalone -> calibrationMode = CalibrationMode.None
                                CalibrationMode.MidExercise -> {
                                    calibrationMode = CalibrationMode.None
                                    // After a mid-exercise calibration, the exercise that was
                                    // pending is prepared again and then cleared, so it is
                                    // restored only once.
                                    val pendingCode = pendingExerciseCode
                                    if (pendingCode != null) {
                                        prepareExercise(pendingCode)
                                        pendingExerciseCode = null
                                    }
                                }
                                CalibrationMode.None -> Unit
                            }
                            SensorHolder.isCalibrating = false
                            return null
                        }
                        // Other results are only logged. During calibration, handleEvent always
                        // returns null.
                        if (result is CalibrationStateChange.StateChanged) {
                            logger().log(
                                Level.DEBUG,
                                tag = "SessionEventHandler",
                                message = "Calibration state: ${result.previousState} -> ${result.newState}, rep: ${result.repetition}"
                            )
                        }
                    }
                }
            }
            CalibrationMode.None -> {
                if (event is ExerciseEvent) {
                    val exerciseEvent = stampedEvent as ExerciseEvent
                    var messageEvent: FeedbackMessageEvent?
                    try {
                        val eventTimestamp = requireNotNull(exerciseEvent.timestampMs) {
                            "The exerciseEvent.timestampMs value should not be null: $exerciseEvent"
                        }
                        // ExerciseClock.state is separate from exerciseState. startExercise resets
                        // the clock but doesn't set it to RUNNING, so feedback starts only with an
                        // EXERCISE_STARTING event.
                        messageEvent = when (ExerciseClock.state) {
                            ExerciseState.PAUSED -> null
                            ExerciseState.NONE -> {
                                if (exerciseEvent.eventType != EventType.EXERCISE_STARTING) {
                                    null
                                } else {
                                    // Long.MIN_VALUE marks a clock that hasn't started. A second
                                    // start event throws, and the catch below rethrows that as
                                    // IllegalStateException.
                                    if (ExerciseClock.lastTimestamp != Long.MIN_VALUE) {
                                        throw IllegalStateException()
                                    }
                                    ExerciseClock.lastTimestamp = eventTimestamp
                                    val startEvent = ExerciseClock.newFeedbackMessage(FeedbackMessage.GetStartedMessage)
                                    // The clock starts at minus the start message's audio length.
                                    // For example, a 4000 ms clip sets totalDuration to -4000, and
                                    // a message without a duration starts it at 0.
                                    ExerciseClock.totalDuration = startEvent.audioDurationMs?.let { -it } ?: 0L
                                    ExerciseClock.state = ExerciseState.RUNNING
                                    val rules = ExerciseClock.feedbackRules
                                    // If no rules were loaded, the rules of ExerciseCode.UNKNOWN
                                    // are used, each with a freshly reset evaluator.
                                    if (rules.isEmpty()) {
                                        rules.addAll(ExerciseCode.UNKNOWN.feedbackRulesFor())
                                        rules.forEach { it.rule.evaluator.reset() }
                                    }
                                    // The start message is returned with the clock's starting
                                    // offset as its in-exercise time.
                                    startEvent.copy(inExerciseTimestampMs = ExerciseClock.totalDuration)
                                }
                            }
                            ExerciseState.RUNNING -> {
                                // The clock is advanced to this event's time before any rule is
                                // evaluated.
                                ExerciseClock.updateElapsed(eventTimestamp)
                                val triggered = ArrayList<FeedbackMessageEvent>()
                                for (info in ExerciseClock.feedbackRules) {
                                    // Every rule's evaluator sees every event, even after another
                                    // rule has triggered, so each evaluator's state stays current.
                                    val candidate = if (info.rule.evaluator.handleEvent(exerciseEvent)) {
                                        ExerciseClock.newFeedbackMessage(info.message)
                                    } else {
                                        null
                                    }
                                    if (candidate != null) {
                                        triggered.add(candidate)
                                    }
                                }
                                // FeedbackSelector picks at most one of the triggered messages,
                                // using the elapsed and target durations and the message history.
                                FeedbackSelector.pickFeedbackMessage(
                                    triggered,
                                    exerciseEvent,
                                    ExerciseClock.totalDuration,
                                    ExerciseClock.exerciseDurationMs,
                                    ExerciseClock.historyMessages
                                )
                            }
                        }
                        // A selected message is always queued on the clock, even when it isn't
                        // returned.
                        if (messageEvent != null) {
                            ExerciseClock.pendingMessages.add(messageEvent)
                            // Messages without content are queued but not returned
                            if (messageEvent.feedbackMessage.messageId == null) {
                                // A message without a messageId is queued but not returned to the
                                // caller.
                                messageEvent = null
                            }
                        }
                    } catch (e: Throwable) {
                        ErrorReporting.errorState.report(e)
                        // Only a failed EXERCISE_STARTING is fatal to the caller. Any other
                        // failure is reported and yields no message, and game-state tracking below
                        // still runs.
                        if (exerciseEvent.eventType == EventType.EXERCISE_STARTING) {
                            throw IllegalStateException()
                        }
                        messageEvent = null
                    }
                    // Game-state tracking runs after feedback selection, whatever the clock state
                    // or the selection result.
                    updateGameState(stampedEvent)
                    val eventType = exerciseEvent.eventType
                    // Connection problems are counted from exercise events alone; each event adds
                    // one to its counter.
                    if (eventType == EventType.BLUETOOTH_DISCONNECTED) {
                        connectionMetrics = ConnectionMetrics(
                            connectionMetrics.podDisconnections + 1,
                            connectionMetrics.weakPodConnections
                        )
                    }
                    if (eventType == EventType.BLUETOOTH_WEAK_CONNECTION) {
                        connectionMetrics = ConnectionMetrics(
                            connectionMetrics.podDisconnections,
                            connectionMetrics.weakPodConnections + 1
                        )
                    }
                    // The contracting phase sets the strategy's baseline to CONTRACTED.
                    if (eventType == EventType.FUNCTIONAL_EXERCISE_START_CONTRACTING_PHASE) {
                        val expectedState = PressureState.CONTRACTED
                        val strategy = PressureStateMachineGlobals.defaultMachine
                        if (strategy != null) {
                            // transitionCount grows only when the baseline actually changes. For
                            // example, RELAXED then CONTRACTED adds one, while a repeated
                            // CONTRACTED adds none.
                            if (expectedState != strategy.baselineState) {
                                strategy.transitionCount++
                            }
                            strategy.baselineState = expectedState
                        }
                    }
                    if (exerciseEvent.eventType == EventType.FUNCTIONAL_EXERCISE_START_RELAXING_PHASE) {
                        val expectedState = PressureState.RELAXED
                        val strategy = PressureStateMachineGlobals.defaultMachine
                        if (strategy != null) {
                            if (expectedState != strategy.baselineState) {
                                strategy.transitionCount++
                            }
                            strategy.baselineState = expectedState
                        }
                    }
                    // Returns the selected message, or null when nothing was chosen, the message
                    // had no messageId, or a non-start event failed.
                    return messageEvent
                }
                // Sensor events on the exercise path feed both the measurement stream and the ball
                // history; they never produce a message.
                if (event is SensorDataEvent) {
                    val measurement = SensorMeasurement.fromSensorData(stampedEvent as SensorDataEvent)
                    sessionEventStream.events.runBlockingAdd(measurement)
                    updateGameState(stampedEvent)
                    return null
                }
                // These events are appended to the event store through dispatchEvents.
                if (event is SessionEvent2) {
                    dispatchEvents(sensorEvent = stampedEvent as SessionEvent2)
                    return null
                }
                // Transition events only extend the game-state history lists.
                if (event is PressureStateTransitionEvent) {
                    updateGameState(stampedEvent as PressureStateTransitionEvent)
                    return null
                }
                if (event is PositionStateTransitionEvent) {
                    updateGameState(stampedEvent as PositionStateTransitionEvent)
                    return null
                }
            }
        }
        // Reached when an event matches none of the branches above, or when calibration handling
        // ends without finishing.
        return null
    }
}
