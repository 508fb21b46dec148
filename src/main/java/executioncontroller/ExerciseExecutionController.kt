package executioncontroller

import analytics.ExerciseAnalytics
import com.talratix.guarda.cv.session.logic.controllers.SessionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import media.MediaHelper

/**
 * The camera session's state as the screen shows it: the exercise and its repetitions, the
 * session phase (demo, execution, corrective demo), progress, hold and timer, messages, and the
 * demo video's playback. The session manager and the view model write it; the screen reads it.
 */
class ExerciseExecutionController(
    val mediaHelper: MediaHelper,
    dispatcher: CoroutineDispatcher,
    val analytics: ExerciseAnalytics,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    class PlayerCallbacks(var onPrepared: (() -> Unit)?, var onCompletion: (() -> Unit)?)

    /** The demo video: whether it plays, how far it is, and whether the session waits on it. */
    class DemoPlayback {
        var isRunning = false
        val isRunningFlow = MutableStateFlow(false)
        var timer: Job? = null
        var elapsedMs = 0L
        val isActive = MutableStateFlow(false)
    }

    class DemoProgress {
        val elapsedMs = MutableStateFlow(0L)
        val durationMs = MutableStateFlow(0L)
    }

    class AudioSession {
        var released = false
        fun release(reason: String?) {
            released = true
        }
    }

    val currentExerciseIndex = MutableStateFlow(0)
    val loadedExerciseIndex = MutableStateFlow(-1)
    val exerciseCount = MutableStateFlow(0)
    val isExerciseLoading = MutableStateFlow(false)
    val currentExerciseFlagged = MutableStateFlow(false)
    val exerciseStartTime = MutableStateFlow(0L)

    val sessionState = MutableStateFlow(SessionState.EXERCISE_EXECUTION)
    val sessionPhase get() = sessionState
    var previousSessionState: SessionState? = null

    val repetitionCount = MutableStateFlow(0)
    val currentRepetition get() = repetitionCount
    val targetRepetitions = MutableStateFlow(0)
    val targetReps get() = targetRepetitions
    val repetitionState = MutableStateFlow(0)
    val errorCount = MutableStateFlow(0)
    val possibleAnswer = MutableStateFlow<Int?>(null)

    val progress = MutableStateFlow(0f)
    val targetProgress = MutableStateFlow(0f)
    val preRepetitionProgress = MutableStateFlow(0f)
    val repetitionProgressStep = MutableStateFlow(0)
    val highlightedSegment = MutableStateFlow(-1)
    val machineType = MutableStateFlow(0)
    val holdState = MutableStateFlow(0)
    val holdInterrupted = MutableStateFlow(false)
    val timerSeconds = MutableStateFlow(-1)

    val statusText = MutableStateFlow("")
    val warning = MutableStateFlow<String?>(null)
    val tipMessage = MutableStateFlow<String?>(null)

    val correctiveVideoPath = MutableStateFlow<String?>(null)
    val correctiveRemainingMs = MutableStateFlow(0L)
    val pendingDemoVideo = MutableStateFlow<String?>(null)
    val demoPlayback = DemoPlayback()
    val demoProgress = DemoProgress()
    var playerCallbacks: PlayerCallbacks? = null
    val audioSession = AudioSession()

    val exerciseFinished = MutableStateFlow(false)
    val sessionFinished = MutableStateFlow(false)
    val sessionDetailsShown = MutableStateFlow(false)

    /** A new repetition is to be set up (after the rest or a resume). */
    val repetitionEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 8)

    /** A constraint's audio ended, so the member's orientation can be checked again. */
    val constraintEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 8)

    private var correctiveTimer: Job? = null

    init {
        // The exercise ends when its repetitions reach the target.
        scope.launch {
            repetitionCount.collect { count ->
                val target = targetRepetitions.value
                if (target > 0 && count >= target) exerciseFinished.value = true
            }
        }
    }

    fun screenName(): String = when (sessionState.value) {
        SessionState.EXERCISE_DEMO -> "exercise_demo"
        SessionState.EXERCISE_EXECUTION -> "exercise_execution"
        SessionState.CORRECTIVE_DEMO -> "corrective_demo"
    }

    /**
     * Makes [index] the loaded (and current) exercise with its counters reset; false when the
     * session has no such exercise.
     */
    fun loadExercise(index: Int, autoStart: Boolean): Boolean {
        if (index < 0 || index >= exerciseCount.value) {
            isExerciseLoading.value = false
            return false
        }
        loadedExerciseIndex.value = index
        currentExerciseIndex.value = index
        resetValues()
        repetitionCount.value = 0
        exerciseFinished.value = false
        sessionState.value = if (autoStart) SessionState.EXERCISE_EXECUTION else SessionState.EXERCISE_DEMO
        isExerciseLoading.value = false
        return true
    }

    /** Waits until the exercise has ended. */
    suspend fun awaitExerciseEnd() {
        exerciseFinished.first { it }
    }

    fun pause() {
        demoPlayback.isActive.value = true
    }

    fun resume() {
        demoPlayback.isActive.value = false
        repetitionEvents.tryEmit(Unit)
    }

    fun highlightSegment(index: Int) {
        highlightedSegment.value = index
    }

    fun setTimerSeconds(seconds: Int) {
        timerSeconds.value = seconds
    }

    /** Ends the exercise demo early: the session goes on to the exercise itself. */
    fun skipDemo() {
        demoPlayback.isRunning = false
        demoPlayback.isRunningFlow.value = false
        sessionState.value = SessionState.EXERCISE_EXECUTION
    }

    /** Counts the corrective demo's time down, for the screen's countdown. */
    fun startCorrectiveTimer(durationMs: Long) {
        correctiveTimer?.cancel()
        correctiveRemainingMs.value = durationMs
        correctiveTimer = scope.launch {
            while (correctiveRemainingMs.value > 0) {
                delay(TICK_MS)
                correctiveRemainingMs.value = (correctiveRemainingMs.value - TICK_MS).coerceAtLeast(0)
            }
        }
    }

    fun onConstraintAudioFinished(name: String) {
        constraintEvents.tryEmit(Unit)
    }

    fun showSessionDetails() {
        sessionDetailsShown.value = true
    }

    /** Clears what one repetition showed: progress, hold, timer and messages. */
    fun resetValues() {
        progress.value = 0f
        preRepetitionProgress.value = 0f
        holdState.value = 0
        holdInterrupted.value = false
        timerSeconds.value = -1
        tipMessage.value = null
        warning.value = null
    }

    fun nextRepetition() {
        repetitionEvents.tryEmit(Unit)
    }

    fun resetPossibleAnswer() {
        possibleAnswer.value = null
    }

    /**
     * Picks the repetition at which the member is asked how the exercise feels, within the last
     * [probability] percent of the target.
     */
    fun randomizeRepetition(probability: Int) {
        val target = targetRepetitions.value
        if (target <= 0) return
        val window = maxOf(1, target * probability / 100)
        possibleAnswer.value = target - (0 until window).random()
    }

    /** Adds the repetitions short of the target to the session's error count. */
    fun updateErrorCounters() {
        errorCount.value += (targetRepetitions.value - repetitionCount.value).coerceAtLeast(0)
    }

    private companion object {
        const val TICK_MS = 100L
    }
}
