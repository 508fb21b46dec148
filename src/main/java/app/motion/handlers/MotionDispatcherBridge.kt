package app.motion.handlers

import dispatcher.MessageDispatcher
import kotlinx.coroutines.Job
import movement.event.forwarder.MovementEventForwarder
import app.choice.Event2
import protocol.MotionCommand
import protocol.MotionQuery
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.autopause.AutoPauseConfiguration
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseDetailsUtils
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseUtils
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.movementevents.StartMovementData
import pt.pelranor.algorithmsvision.movementevents.StartMovementEvent
import pt.pelranor.algorithmsvision.vision.VisionInputManager
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * MotionDispatcherBridge connects the Motion messages to the Algorithms library.
 *
 * Responsibilities:
 * - Registers all inbound Motion event handlers via the MessageDispatcher API
 * - Delegates domain logic to ExerciseManager and FramingManager (Algorithms context)
 * - Answers the session's motion commands and queries (the dispatcher's channel)
 */
class MotionDispatcherBridge(
    private val dispatcher: MessageDispatcher
) {
    /**
     * Every async handler and both isInitialized queries take this lock, so their state changes
     * run one at a time.
     */
    val lock = ReentrantLock()
    /**
     * Keeps the async registration results; sync registrations are not added.
     */
    val listenerJobs = mutableListOf<Job>()

    /**
     * Handlers that read this lateinit property, such as EmPauseRequested, throw
     * UninitializedPropertyAccessException if they run before the first EmConfigureExercise.
     */
    lateinit var exerciseManager: ExerciseManager

    /** The auto-pause configuration the next start uses (SetAutoPauseConfiguration). */
    private var autoPauseConfiguration: AutoPauseConfiguration = AutoPauseConfiguration.defaultConfiguration

    /** The repetition being tracked, as the engine's last StartMovementEvent described it. */
    @Volatile
    private var startedMovement: StartMovementData? = null

    init {
        // ----- Async command handlers (through registerAsyncHandler) -----

        listenerJobs.add(dispatcher.registerAsyncHandler(Event2.EmConfigureExercise::class) { event -> lock.withLock {
            configureExercise(event.exerciseCode, event.prescribedRepeats)
        } } )

        listenerJobs.add(dispatcher.registerAsyncHandler(Event2.OnMovementQuantificationEvent::class) { event ->
            val movement = event.event
            if (movement is StartMovementEvent) startedMovement = movement.eventData
        } )

        // ----- The session's commands and queries -----

        val channel = dispatcher.channel
        channel.onCommand(MotionCommand.ConfigureExercise::class) { command -> lock.withLock {
            configureExercise(command.exerciseCode, command.prescribedRepeats)
        } }
        channel.onCommand(MotionCommand.SetAutoPauseConfiguration::class) { command ->
            autoPauseConfiguration = command.configuration
        }
        channel.onCommand(MotionCommand.StartAutoPause::class) { lock.withLock {
            if (::exerciseManager.isInitialized) exerciseManager.startExercise(autoPauseConfiguration)
        } }
        // The member is in the initial position and may move: the repetition is tracked.
        channel.onCommand(MotionCommand.StartRepetition::class) { lock.withLock {
            if (::exerciseManager.isInitialized) applyToStateMachine(StateMachine.Event.START_RUNNING)
        } }
        // A repetition was counted: the state machine hands on its result, which the session keeps for the
        // exercise's result.
        channel.onCommand(MotionCommand.RepetitionCompleted::class) { lock.withLock {
            if (::exerciseManager.isInitialized) applyToStateMachine(StateMachine.Event.REQUEST_REP_INFO)
        } }
        channel.onCommand(MotionCommand.RestartRepetition::class) { lock.withLock {
            if (::exerciseManager.isInitialized) applyToStateMachine(StateMachine.Event.PREPARE_REPETITION)
        } }
        channel.onCommand(MotionCommand.StopExercise::class) { lock.withLock { stopExerciseManager() } }
        channel.onQuery(MotionQuery.CurrentBodySide::class) { startedMovement?.currentSide?.uppercase() }
        channel.onQuery(MotionQuery.Direction::class) { startedMovement?.currentDirection }
        channel.onQuery(MotionQuery.OrientationSide::class) { startedMovement?.orientationSide }

    }

    // ===========================================================================
    //  Setup / Teardown
    // ===========================================================================

    /**
     * Creates the ExerciseManager for the given exercise.
     * Updates the vision input setup for the exercise first.
     */
    private fun configureExercise(exerciseCode: Int, prescribedRepeats: Int) {
        Logger.instance.debug(TAG, "onExerciseConfigure: exerciseCode=$exerciseCode, reps=$prescribedRepeats")

        // Stop any existing managers first to ensure clean state
        stopFramingManager()
        // Teardown comes first so the vision setup and the new manager are applied after the old
        // manager is disposed.
        stopExerciseManager()

        // Start LandmarksAnalyser for this exercise
        startLandmarksAnalyser(exerciseCode)

        // Create exercise manager
        createExerciseManager(exerciseCode, prescribedRepeats)
    }

    /**
     * Stops and cleans up the ExerciseManager if it exists.
     * Safe to call multiple times - checks if manager exists before stopping.
     */
    private fun stopExerciseManager() {
        if (::exerciseManager.isInitialized) {
            // Disposal is queued on the manager's own event bus before clearState runs here.
            val manager = exerciseManager
            manager.instance.eventBus.postRunnable { manager.stateMachine?.let { StateMachine.Event.STOP.apply(it) } }
            Logger.instance.debug(TAG, "stopExerciseManager: stopping existing exercise manager")
            // Assume manager and components exist - let them throw if not
            exerciseManager.clearState()
        } else {
            Logger.instance.debug(TAG, "stopExerciseManager: no exercise manager to stop")
        }
    }

    /**
     * Logs that there is no framing manager to stop.
     */
    private fun stopFramingManager() {
        Logger.instance.debug(TAG, "stopFramingManager: no framing manager to stop")
    }


    /**
     * Starts the movement analyser for the specified exercise.
     * This updates the vision input setup for the exercise and its execution side.
     */
    private fun startLandmarksAnalyser(exerciseCode: Int) {
        Logger.instance.debug(TAG, "startLandmarksAnalyser: exerciseCode=$exerciseCode")
        val visionInputManager: VisionInputManager = Algorithms.LIB.instance.visionInputManager

        // Update vision input manager setup
        val exercise = ExerciseUtils.Exercise.getExercise(exerciseCode)
        val setupType = exercise.exercise.setupType
        // The setup depends on the exercise's execution side; only its code is passed on.
        val setup = setupType.getSetupBySide(exercise.executionSide)
        visionInputManager.updateSetup(setup.code)
    }

    private fun createExerciseManager(exerciseCode: Int, prescribedRepeats: Int) {
        Logger.instance.debug(TAG, "createExerciseManager: exerciseCode=$exerciseCode, reps=$prescribedRepeats")

        // Details come from the same code and repeat count as GetExerciseDetails, so both give the
        // same result for equal inputs.
        val exerciseDetails = ExerciseDetailsUtils.createDetails(exerciseCode, prescribedRepeats)
        val exercise = ExerciseUtils.Exercise.fromCode(exerciseCode)
        val exerciseInfo = ExerciseUtils.mapFromVisionExerciseInfo(exercise, Algorithms.LIB.instance.config)
        val eventForwarder = MovementEventForwarder(dispatcher, false)

        // Registers the new manager as the instance's active context under its lock
        val instance = Algorithms.LIB.instance
        // Construction and the swap of activeContextualized run under the event bus lock, so other
        // holders of that lock never see the new manager before it is the active context.
        exerciseManager = synchronized(instance.eventBus.lock) {
            val manager = ExerciseManager(instance, exerciseDetails, exerciseInfo, eventForwarder)
            if (instance.exerciseManager != null) {
                Logger.instance.debugLazy("ALGORITHMS_CONTEXT") { "Replacing the active contextualized instance" }
            }
            instance.exerciseManager = manager
            manager
        }

        Logger.instance.debug(TAG, "createExerciseManager: ExerciseManager created successfully")
    }

    /** Stops taking the dispatcher's messages and the session's commands. */
    fun stopListening() {
        for (job in listenerJobs) {
            job.cancel()
        }
        dispatcher.channel.clear()
    }

    /** Lets go of the exercise: its manager is stopped. */
    fun detach() {
        lock.withLock { stopExerciseManager() }
    }

    /** Applies a state machine event on the engine's event bus, where the engine runs. */
    private fun applyToStateMachine(event: StateMachine.Event) {
        val manager = exerciseManager
        manager.instance.eventBus.postRunnable { manager.stateMachine?.let { event.apply(it) } }
    }

    companion object {
        private const val TAG = "MotionDispatcherBridge"
    }
}
