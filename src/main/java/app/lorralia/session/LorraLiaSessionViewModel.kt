/*
 * Runs a timed exercise session. It builds a list of exercise and rest steps from the fetched
 * config, plays each step with a step countdown, and moves to the next step when that countdown
 * finishes. A separate timer counts down the whole session, and a third drives a 3-second lead-in
 * countdown. Each UI state change and each timing value is written into SavedStateHandle, and the
 * private getters at the bottom read those keys back. The flow is loadSessionConfigs from init,
 * then startSession, then runStep(0); each onStepEnding launches the next runStep until the last
 * step, which finishes the session and navigates away.
 */
package app.lorralia.session

import audio.playMedia
import capture.CaptureResultTask
import app.session7.SessionConfigs
import date.DateUtils
import haptics2.HapticsPlayer
import app.storage.bloom.BloomSessionPreferences
import app.session.logic.SessionSynchronizer
import app.share.PausableCountdown
import session.logging.SessionEvents
import app.navigation12.BaseStateViewModel
import wearable.usecases.WearableRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.bloom.sound.lorralia.LorraLiaAudioPlayer
import com.talratix.guarda.domain.session.BloomSessionType
import com.talratix.guarda.no.pod.ui.session.model.LorraLiaSessionState
import com.talratix.guarda.no.pod.ui.session.model.LorraLiaSessionStep
import app.lorralia.session2.LorraLiaSessionUiState
import kotlin.math.ceil
import kotlin.time.TimeSource

class LorraLiaSessionViewModel(
    private val configRepository: WearableRepository,
    private val stepTimer: PausableCountdown,
    private val countdownTimer: PausableCountdown,
    private val phaseTimer: PausableCountdown,
    private val bloomTracker: SessionEvents,
    private val savedState: SavedStateHandle,
    private val appNavigator: CaptureResultTask,
    private val contentRepository: SessionSynchronizer,
    private val stepPlayer: HapticsPlayer?,
    private val lorraLiaAudioPlayer: LorraLiaAudioPlayer,
    private val bloomSessionPreferences: BloomSessionPreferences,
    private val fireAndForgetScope: CoroutineScope,
) : BaseStateViewModel<LorraLiaSessionUiState>() {

    private val clock = TimeSource.Monotonic

    /**
     * Set only when the user presses pause, and read on a user-pressed resume to measure how long
     * the session was paused.
     */
    private var pausedAt: TimeSource.Monotonic.ValueTimeMark? = null
    private var sessionConfig: SessionConfigs? = null
    /**
     * Holds the coroutine running runStep, so a pause during the step's start delay can cancel it.
     */
    private var stepJob: Job? = null

    init {
        viewModelScope.launch { loadSessionConfigs() }
    }

    suspend fun loadSessionConfigs() {
        sessionConfig = configRepository.fetchData()
        // The total is reset before summing because sessionDurationMillis reads this same key. For
        // example, exercises of 30000 and 20000 ms give 30000 + 7500 + 20000 = 57500.
        savedState["savedSessionDurationTimeInMillis"] = 0L

        val sessionSteps = mutableListOf<LorraLiaSessionStep>()

        sessionConfig?.exercisesConfigs.orEmpty().forEachIndexed { index, exercise ->
            sessionSteps.add(LorraLiaSessionStep.Exercise(exercise))
            savedState["savedSessionDurationTimeInMillis"] = sessionDurationMillis + exercise.duration

            // A rest step follows every exercise except the last one
            val config = sessionConfig
            if (config == null || index != config.exercisesConfigs.lastIndex) {
                sessionSteps.add(LorraLiaSessionStep.RestStep)
                // Each rest step adds a fixed 7500 ms to the total duration.
                savedState["savedSessionDurationTimeInMillis"] = sessionDurationMillis + 7500L
            }
        }

        val currentState = state.value

        updateUiState(
            currentState.copy(
                sessionSteps = sessionSteps,
                isVibrationEnabled = stepPlayer?.preferences?.isVibrationEnabled,
                isJalnoVanSession = sessionConfig?.isJalnoVanSession ?: false,
            )
        )
    }

    suspend fun runStep(index: Int) {
        // The copy evaluates isCurrentStepTimer as if index were already the current step, while
        // leaving the real state unchanged.
        val isTimerRequired = state.value.copy(currentSessionStepIndex = index).isCurrentStepTimer && index != 0

        // Remembered so that a pause during the delay can restart this step
        savedState["savedStepOnDelay"] = index
        // Timed steps other than the first wait 1500 ms, and every other step waits 1000 ms.
        delay(if (isTimerRequired) 1500L else 1000L)

        updateSessionState(LorraLiaSessionState.STARTED)
        // Once this key is cleared, a pause no longer cancels the job; it pauses the running
        // timers instead.
        savedState["savedStepOnDelay"] = null

        updateUiState(state.value.copy(currentSessionStepIndex = index, currentStepIndex = 0, phaseProgress = 0f))

        // This must run before beginStep, which stores the freshly set full remaining time as the
        // phase start.
        onStepTick(state.value.currentStep.duration)
        beginStep(0)

        // The step timer starts only if the session is still STARTED at this point.
        if (state.value.sessionState == LorraLiaSessionState.STARTED) {
            stepTimer.start(state.value.currentStep.duration, onTick = ::onStepTick, onFinish = ::onStepEnding)
        }

        savedState["savedStepRawBeginDate"] = DateUtils.formatNow("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        if (state.value.isCurrentStepTimer) {
            // The cast throws if isCurrentStepTimer is true for a step that is not an Exercise.
            val step = state.value.currentStep as LorraLiaSessionStep.Exercise
            val exercise = step.config

            bloomTracker.trackExerciseStarted(
                exerciseId = exercise.tag,
                repetitions = exercise.reps,
                sessionCode = sessionConfig?.sessionCode ?: 0,
                sessionType = BloomSessionType.NO_POD,
                isJalnoVan = state.value.isJalnoVanSession,
            )
        }
    }

    fun startSession() {
        onStepTick(state.value.currentStep.duration)
        // The session-wide timer gets the total built in loadSessionConfigs, including rest time.
        scheduleSessionEnd(sessionDurationMillis)
        stepJob = viewModelScope.launch { runStep(0) }
    }

    /**
     * Passed as the stepTimer's onFinish. For exercise steps, results are stored in a separate
     * coroutine that is not awaited before moving on.
     */
    fun onStepEnding() {
        (state.value.currentStep as? LorraLiaSessionStep.Exercise)?.let { step ->
            viewModelScope.launch { contentRepository.storeAndSendResults(step.config) }
        }

        onStepTick(0L)

        val currentState = state.value

        // With an empty step list, lastIndex is -1, so index 0 counts as the end and the session
        // finishes at once.
        if (currentState.currentSessionStepIndex >= currentState.sessionSteps.lastIndex) {
            updateSessionState(LorraLiaSessionState.FINISHED)

            bloomTracker.trackSessionState(
                sessionType = BloomSessionType.NO_POD,
                isJalnoVan = state.value.isJalnoVanSession,
            )

            navigateTo(SessionDestinations.profileRoute)
        } else {
            stepJob = viewModelScope.launch { runStep(currentState.currentSessionStepIndex + 1) }
        }
    }

    fun pauseSession(userPressed: Boolean) {
        // A user pause records the time and a tracking event, while a pause not pressed by the
        // user uses PAUSED_NO_UI and records no timestamp.
        val pauseReason = if (userPressed) {
            pausedAt = clock.markNow()
            bloomTracker.trackSessionPause(sessionType = BloomSessionType.NO_POD)
            LorraLiaSessionState.PAUSED
        } else {
            LorraLiaSessionState.PAUSED_NO_UI
        }

        // The key is non-null only during runStep's delay, when no step timer is running yet, so
        // the job is cancelled and runStep is rerun on resume.
        if (savedState.get<Int>("savedStepOnDelay") != null) {
            stepJob?.cancel()
        }

        updateSessionState(pauseReason)
        stepTimer.pause()
        phaseTimer.pause()
        lorraLiaAudioPlayer.cancel()
        stepPlayer?.cancel()
    }

    fun onResumeSession(userPressed: Boolean) {
        if (userPressed) {
            pausedAt?.let { mark ->
                val elapsedMillis = (clock.markNow() - mark).inWholeMilliseconds

                // Adds the time spent paused to the stored total
                viewModelScope.launch {
                    // This read-then-write adds the elapsed pause to the stored running total.
                    val storedPauseMillis = bloomSessionPreferences.pauseDurationInMillis.get()
                    bloomSessionPreferences.pauseDurationInMillis.set(elapsedMillis + storedPauseMillis)
                }
            }

            bloomTracker.sendEvent(BloomSessionType.NO_POD, null)
        }

        val currentStepIndex = savedState.get<Int>("savedStepOnDelay")

        // A pause that came during a step's start delay restarts that step from its delay.
        if (currentStepIndex != null) {
            stepJob = viewModelScope.launch {
                updateSessionState(LorraLiaSessionState.STARTED)
                runStep(currentStepIndex)
            }
        } else {
            updateSessionState(LorraLiaSessionState.STARTED)

            // Otherwise the step timer resumes from the last remaining time saved by onStepTick.
            stepTimer.start(stepRemainingMillis, onTick = ::onStepTick, onFinish = ::onStepEnding)

            // For example, with a phase duration of 4, a phase that began at 20000 ms remaining
            // and a step now at 18500 ms remaining, the result is 4000 − 1500 = 2500 ms of haptics
            // left.
            val remainingPhaseMs = stepRepetitions * 1000L - elapsedPhaseTime
            stepPlayer?.playForStep(remainingPhaseMs, state.value.currentPhase, false)
        }

        // Restarts the session-wide timer from the last remaining time it saved on a tick.
        scheduleSessionEnd(sessionRemainingMillis)
    }

    fun startCountdown(onFinish: () -> Unit) {
        updateSessionState(LorraLiaSessionState.COUNTDOWN)
        // Each tick value is rounded up to whole seconds, so 2400 ms shows 3.
        countdownTimer.start(
            3 * 1000L,
            1000L,
            { updateUiState(state.value.copy(countdownValue = ceil(it / 1000f).toInt())) },
            onFinish,
        )
    }

    fun scheduleSessionEnd(duration: Long) {
        // Only ticks are handled; each one stores the session's remaining time, and no finish
        // callback is passed.
        phaseTimer.start(duration, onTick = { savedState["savedSessionRemainingTimeInMillis"] = it })
    }

    fun beginStep(index: Int) {
        updateUiState(state.value.copy(currentStepIndex = index, phaseProgress = 0f))

        // The phase start is stored as step remaining time, so elapsedPhaseTime is start minus
        // current remaining.
        savedState["savedCurrentPhaseStartTime"] = stepRemainingMillis

        // Haptics run for the phase's duration value times 1000 ms.
        stepPlayer?.playForStep(duration = stepRepetitions * 1000L, phase = state.value.currentPhase, repeatLast = false)

        state.value.currentPhase?.let { currentPhase ->
            val stepMedia = currentPhase.phase.stepMedia
            if (stepMedia != null) {
                lorraLiaAudioPlayer.playMedia(stepMedia.mediaId)
            }
        }
    }

    fun onStepTick(stepRemaining: Long) {
        savedState["savedStepRemainingTimeInMillis"] = stepRemaining

        val remaining = stepRemaining.toFloat()

        updateUiState(
            state.value.copy(
                stepProgress = 1f - (remaining / state.value.currentStep.duration),
                stepRemainingTime = ceil(remaining / 1000f).toInt()
            )
        )
    }

    fun updateUiState(newState: LorraLiaSessionUiState) {
        // Every UI change is saved to SavedStateHandle before it is published.
        savedState["savedLorraLiaSessionUiState"] = newState
        state.value = newState
    }

    /**
     * Returns a new default instance on each read.
     */
    override val uiState: LorraLiaSessionUiState get() = LorraLiaSessionUiState()

    fun updateSessionState(newSessionState: LorraLiaSessionState) {
        updateUiState(state.value.copy(sessionState = newSessionState))
    }

    fun setDialogVisible(visible: Boolean) {
        updateUiState(state.value.copy(isDialogVisible = visible))
    }

    fun setCountdown(countdown: Int) {
        updateUiState(state.value.copy(countdownValue = countdown))
    }

    /**
     * All of these saved-state getters fall back to 0 when their key has not been written yet.
     */
    private val sessionRemainingMillis: Long
        get() = savedState.get<Long>("savedSessionRemainingTimeInMillis") ?: 0L

    private val sessionDurationMillis: Long
        get() = savedState.get<Long>("savedSessionDurationTimeInMillis") ?: 0L

    /**
     * Reads the current phase's duration value, or 0 when there is no current phase.
     */
    private val stepRepetitions: Int
        get() = state.value.currentPhase?.duration ?: 0

    private val stepRemainingMillis: Long
        get() = savedState.get<Long>("savedStepRemainingTimeInMillis") ?: 0L

    private val elapsedPhaseTime: Long
        get() = (savedState.get<Long>("savedCurrentPhaseStartTime") ?: 0L) - stepRemainingMillis
}
