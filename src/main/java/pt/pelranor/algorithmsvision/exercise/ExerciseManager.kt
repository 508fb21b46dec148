/*
 * Coordinates one exercise session: it builds the Exercise and its state machine at construction,
 * then drives start, pause, auto-pause and reset by posting runnables onto the instance's event
 * bus. The public methods return at once, and their flag changes and state machine events happen
 * later on the bus. The exception is pauseCount, which onPauseRequested and startAutoPause change
 * on the caller's thread. The running, paused and finished flags are shared by these runnables,
 * and once paused, startExercise has no effect until clearState clears the flag. Listeners passed
 * to addListener reach the state machine's execution wrapped in adapters.
 */
package pt.pelranor.algorithmsvision.exercise

import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.autopause.AutoPauseConfiguration
import pt.pelranor.algorithmsvision.exercise.machine.MovementQuantificationListener
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListener
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListenerAdapter
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseDetails
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseInfo
import pt.pelranor.algorithmsvision.exerciseanalytics.ExerciseAnalytics
import pt.pelranor.algorithmsvision.log.Logger

open class ExerciseManager(
    instance: Instance,
    exerciseDetails: ExerciseDetails,
    exerciseInfo: ExerciseInfo,
    private var quantificationListener: MovementQuantificationListener?
) : Contextualized(instance) {
    /**
     * Keyed by the caller's listener, so adding the same listener again replaces its stored
     * adapter.
     */
    private val adapters = mutableMapOf<StateMachineListener, StateMachineListenerAdapter>()

    /** The adapter of each listener added through addListener. */
    val listenerAdapters: MutableMap<StateMachineListener, StateMachineListenerAdapter> get() = adapters

    /**
     * Kotlin runs initialisers in textual order, so the bus is reset before the Exercise, the
     * analytics and the state machine below are created.
     */
    init {
        instance.eventBus.reset(0)
    }

    val exercise: Exercise = Exercise(exerciseDetails, exerciseInfo, instance.config)

    private val analytics = ExerciseAnalytics(instance.resultsManager, instance)

    companion object {
        val logTag = ExerciseManager::class.simpleName!!
    }

    enum class ExerciseEvaluationState {
        INACTIVE,
        WAITING_FOR_INITIAL_POSITION,
        EVALUATING_EXERCISE,
        EVALUATING_EXERCISE_NO_FEEDBACK
    }

    var stateMachine: StateMachine? = null

    /**
     * Counts pause requests since the last startAutoPause or clearState; it is incremented on the
     * caller's thread, not on the bus.
     */
    var pauseCount: Int = 0

    var running = false
    var paused: Boolean = false
    var finished: Boolean = false

    init {
        val stateMachineSettings = exerciseInfo.stateMachineInfo

        // Stop any previously running state machine before creating a new one
        stateMachine?.apply {
            val execution = this.execution

            execution.notifyEventUpdate(StateMachine.Event.STOP)
            execution.endExecution()
        }

        val executionBuilder = exerciseInfo.executionBuilder
        // stateMachineInfo must be set: a null here throws a NullPointerException during
        // construction, as does a null quantificationListener passed to getNew below.
        val stateMachineType = stateMachineSettings!!.type
        // Null when the exercise info has no execution builder; the null is passed on to getNew as
        // it is.
        val execution = executionBuilder?.create(instance, exercise)

        Logger.instance.debugLazy(logTag) { "Initializing state machine $stateMachineType with execution $execution" }

        stateMachine = stateMachineType.getNew(
            instance,
            execution,
            stateMachineSettings,
            quantificationListener!!
        )
    }

    fun addListener(listener: StateMachineListener) {
        val adapter = StateMachineListenerAdapter(listener)

        this.adapters[listener] = adapter

        // Adds the adapter only when the execution's listener list exists and does not already
        // contain it; with no state machine or execution, the adapter is only stored in the map.
        if (!(stateMachine?.execution?.listeners?.contains(adapter) ?: true)) {
            stateMachine?.execution?.listeners?.add(adapter)
        }
    }

    fun onPauseRequested() {
        pauseCount++
        instance.eventBus.postRunnable {
            onRequestPause()
        }
    }

    fun applyAutoPause(configuration: AutoPauseConfiguration) {
        instance.eventBus.postRunnable {
            // Auto-pause counts as enabled when at least one detection is switched on; an empty
            // detections map disables it.
            exercise.info.stateMachineInfo?.autoPauseEnabled = configuration.detections.values.any { it }
            // The processor watches the frames with this exercise's detections.
            instance.bodyPublisher.autoPauseProcessor?.configuration = configuration
        }
    }

    fun startAutoPause(configuration: AutoPauseConfiguration) {
        // Reset immediately, while the configuration is applied two posts later: this runnable
        // posts applyAutoPause, which posts its own runnable.
        pauseCount = 0

        instance.eventBus.postRunnable {
            applyAutoPause(configuration)
        }
    }

    /**
     * Starts the exercise on the event bus: the manager runs, the results take the exercise's
     * setup, the landmark analyser takes the exercise, and the state machine gets START and
     * PREPARE_REPETITION, so it waits for the initial position. A paused manager is left as it is.
     * Auto-pause follows the configuration.
     */
    fun startExercise(configuration: AutoPauseConfiguration) {
        instance.eventBus.postRunnable {
            if (!paused) {
                running = true
                finished = false
                instance.resultsManager?.setup = exercise.info.setupType
                instance.bodyPublisher.landmarkAnalyser?.setExercise(exercise)
                stateMachine?.let {
                    StateMachine.Event.START.apply(it)
                    StateMachine.Event.PREPARE_REPETITION.apply(it)
                }
            }
        }
        // Called outside the posted runnable, so it runs, and resets pauseCount, even when the
        // manager is paused.
        startAutoPause(configuration)
    }

    fun clearState() {
        instance.eventBus.postRunnable {
            onClearState()
        }
    }

    private fun onRequestPause() {
        // Stays set until onClearState, so every later startExercise runnable skips its start
        // steps.
        paused = true
        stateMachine?.let { StateMachine.Event.PAUSE_EXERCISE.apply(it) }
    }

    private fun onClearState() {
        pauseCount = 0
        running = false
        paused = false
        finished = false
    }
}
