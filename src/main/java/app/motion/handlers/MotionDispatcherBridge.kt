package app.motion.handlers

import dispatcher.MessageDispatcher
import movement.event.forwarder.MovementEventForwarder
import app.choice.Choice
import app.choice.Event2
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.body.data.Position
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseDetailsUtils
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseUtils
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseInfo
import pt.pelranor.algorithmsvision.framing.FramingManager
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.VisionInputManager
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * MotionDispatcherBridge connects the Motion messages to the Algorithms library.
 *
 * Responsibilities:
 * - Registers all inbound Motion event handlers via the MessageDispatcher API
 * - Delegates domain logic to ExerciseManager and FramingManager (Algorithms context)
 */
class MotionDispatcherBridge(
    private val dispatcher: MessageDispatcher
) {
    /**
     * Every async handler and both isInitialized queries take this lock, so their state changes
     * run one at a time.
     */
    private val lock = ReentrantLock()
    /**
     * Keeps the async registration results; sync registrations are not added.
     */
    private val handlers = mutableListOf<Any>()

    /**
     * Handlers that read this lateinit property, such as EmPauseRequested, throw
     * UninitializedPropertyAccessException if they run before the first EmConfigureExercise.
     */
    private lateinit var exerciseManager: ExerciseManager

    private lateinit var framingManager: FramingManager

    init {
        // ----- Async command handlers (through registerAsyncHandler) -----

        handlers.add(dispatcher.registerAsyncHandler(Event2.EmConfigureFraming::class) { event -> lock.withLock {
            Logger.d(TAG, "onFramingConfigure: position=${event.position}, side=${event.side}, isAssessment=${event.isAssessment}")
            // Both managers are stopped before a new framing manager is created, so a reconfigure
            // always starts from teardown.
            stopFramingManager()
            stopExerciseManager()

            createFramingManager(event.position, event.side, event.isAssessment)
        } } )

        handlers.add(dispatcher.registerAsyncHandler(Event2.EmConfigureExercise::class) { event -> lock.withLock {
            configureExercise(event.exerciseCode, event.prescribedRepeats)
        } } )

        handlers.add(dispatcher.registerAsyncHandler(Event2.ProcessLandmarks::class) { event -> lock.withLock {
            Logger.d(TAG, "onLandmarksProcess: landmarksTimestamp=${event.landmarksTimestamp}")
        } } )

        // These handler objects get this bridge and run under the dispatcher's async path, outside
        // the lambdas above.
        handlers.add(dispatcher.registerAsyncHandler(Event2.EmResetExercise::class, ResetExerciseHandler(this)))
        handlers.add(dispatcher.registerAsyncHandler(Event2.EmResumeExercise::class, SetExerciseHandler(this)))
        handlers.add(dispatcher.registerAsyncHandler(Event2.EmPauseExercise::class, PauseExerciseHandler(this)))
        handlers.add(dispatcher.registerAsyncHandler(Event2.EmStartExercise::class, StartExerciseHandler(this)))
        handlers.add(dispatcher.registerAsyncHandler(Event2.EmRelease::class, ReleaseHandler(this)))
        handlers.add(dispatcher.registerAsyncHandler(Event2.EmStopExercise::class, StopExerciseHandler(this)))

        handlers.add(dispatcher.registerAsyncHandler(Event2.EmResetState::class) { lock.withLock {
            val manager = exerciseManager
            // The reset is queued on the manager's event bus instead of being called on this
            // thread.
            manager.instance.eventBus.dispatch(manager::reset)
        } } )

        handlers.add(dispatcher.registerAsyncHandler(Event2.EmPauseRequested::class) { lock.withLock {
            exerciseManager.onPauseRequested()
        } } )

        handlers.add(dispatcher.registerAsyncHandler(Event2.EpeFramingGood::class) { lock.withLock {
            framingManager.onFramingGood()
        } } )

        handlers.add(dispatcher.registerAsyncHandler(Event2.EpeStopFraming::class) { lock.withLock {
            stopFramingManager()
        } } )

        handlers.add(dispatcher.registerAsyncHandler(Event2.EpeFramingTooClose::class) { lock.withLock {
            framingManager.onTooClose()
        } } )

        handlers.add(dispatcher.registerAsyncHandler(Event2.EpeFramingTooFar::class) { lock.withLock {
            framingManager.onTooFar()
        } } )

        handlers.add(dispatcher.registerAsyncHandler(Event2.EpeFramingClose::class) { lock.withLock {
            framingManager.close()
        } } )

        // ----- Sync queries -----

        dispatcher.registerSyncHandler(Choice.IsFramingActive::class) {
            // Stopping never uninitializes the property, so after the first assignment this stays
            // true.
            lock.withLock { ::framingManager.isInitialized }
        }
        dispatcher.registerSyncHandler(Choice.GetAvailableExercises::class) {
            // Catalogue entries that are not ExerciseInfo are dropped.
            GetAvailableExercisesResponse(exercises = ExerciseCatalogue.all.filterIsInstance<ExerciseInfo>())
        }
        dispatcher.registerSyncHandler(Choice.GetCurrentState::class) {
            // Each call returns a new StateData, whatever managers exist.
            GetCurrentStateResponse(state = StateData())
        }
        dispatcher.registerSyncHandler(Choice.IsExerciseActive::class) {
            lock.withLock { ::exerciseManager.isInitialized }
        }
        // Reads the shared config without this bridge's lock.
        dispatcher.registerSyncHandler(Choice.GetAlgorithmConfig::class) {
            Algorithms.LIB.instance.config
        }
        dispatcher.registerSyncHandler(Choice.GetExerciseDetails::class) { query ->
            GetExerciseDetailsResponse(details = ExerciseDetailsUtils.createDetails(query.exerciseCode, query.prescribedRepeats))
        }

    }

    // ===========================================================================
    //  Setup / Teardown
    // ===========================================================================

    /**
     * Creates the ExerciseManager for the given exercise.
     * Updates the vision input setup for the exercise first.
     */
    private fun configureExercise(exerciseCode: Int, prescribedRepeats: Int) {
        Logger.d(TAG, "onExerciseConfigure: exerciseCode=$exerciseCode, reps=$prescribedRepeats")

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

    private fun createFramingManager(position: Position, side: ExecutionSide, isAssessment: Boolean) {
        Logger.d(TAG, "createFramingManager: position=$position, side=$side, isAssessment=$isAssessment")

        // No else branch, so a new Position value will not compile until it is handled here.
        framingManager = when (position) {
            Position.UPRIGHT, Position.STANDING, Position.SITTING, Position.LYING, Position.HAND ->
                FramingManager(Algorithms.LIB.instance, position, side, isAssessment, MovementEventForwarder(dispatcher, false))
        }
    }

    /**
     * Stops and cleans up the ExerciseManager if it exists.
     * Safe to call multiple times - checks if manager exists before stopping.
     */
    private fun stopExerciseManager() {
        if (::exerciseManager.isInitialized) {
            // Disposal is queued on the manager's own event bus before clearState runs here.
            exerciseManager.instance.eventBus.dispatch(exerciseManager::dispose)
            Logger.d(TAG, "stopExerciseManager: stopping existing exercise manager")
            // Assume manager and components exist - let them throw if not
            exerciseManager.clearState()
        } else {
            Logger.d(TAG, "stopExerciseManager: no exercise manager to stop")
        }
    }

    /**
     * Logs that there is no framing manager to stop.
     */
    private fun stopFramingManager() {
        Logger.d(TAG, "stopFramingManager: no framing manager to stop")
    }


    /**
     * Starts the movement analyser for the specified exercise.
     * This updates the vision input setup for the exercise and its execution side.
     */
    private fun startLandmarksAnalyser(exerciseCode: Int) {
        Logger.d(TAG, "startLandmarksAnalyser: exerciseCode=$exerciseCode")
        val visionInputManager: VisionInputManager = Algorithms.LIB.instance.visionInputManager

        // Update vision input manager setup
        val exercise = ExerciseUtils.Exercise.getExercise(exerciseCode)
        val setupType = exercise.exercise.setupType
        // The setup depends on the exercise's execution side; only its code is passed on.
        val setup = setupType.getSetupBySide(exercise.executionSide)
        visionInputManager.updateSetup(setup.code)
    }

    private fun createExerciseManager(exerciseCode: Int, prescribedRepeats: Int) {
        Logger.d(TAG, "createExerciseManager: exerciseCode=$exerciseCode, reps=$prescribedRepeats")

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
            if (instance.hasActiveContextualized()) {
                Logger.debugLazy("ALGORITHMS_CONTEXT") { "Replacing the active contextualized instance" }
            }
            instance.activeContextualized = manager
            manager
        }

        Logger.d(TAG, "createExerciseManager: ExerciseManager created successfully")
    }

    companion object {
        private const val TAG = "MotionDispatcherBridge"
    }
}
