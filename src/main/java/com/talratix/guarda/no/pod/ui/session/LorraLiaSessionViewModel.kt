/*
 * Runs a timed, multi-step session screen for use without a pod. It loads the session, shows a
 * three-second countdown, and then runs two timers side by side: one for the current step and one
 * for the whole session. A phase controller, when present, schedules the phase changes. Most
 * progress values are written to the SavedStateHandle and read back through the getters: the UI
 * state, the remaining times and any step still waiting in its transition delay. That handle is
 * the state shared by the timer callbacks, pauseSession and resumeSession.
 */
package com.talratix.guarda.no.pod.ui.session

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.no.pod.ui.session.model.LorraLiaSessionState
import dates.DateFormatter
import destinations.AppDestination
import domain.CountdownHolder
import domain.SessionConfig
import domain.SessionRepository
import domain.StepConfig
import extensions.zeroIfNull
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.AcademyNavigation
import nopodmodel.LorraLiaSessionUiState
import nopodmodel.SessionListItem
import nopodsession.SessionCompletedNavOptions
import nopodsession.StepFinishCallback
import nopodsession.StepTickCallback
import nopodsession.nextStepTask
import nopodsession.runStepZeroTask
import nopodsession.stopReminderTask
import phases.PhaseController
import sessioncontent.Session
import timers.CountdownTimer
import timers.TimerCallbacks
import timers.TimerController
import tracking.Analytics
import uistate.UiState

/**
 * Every UI change goes through updateUiState, so the handle always holds the latest
 * LorraLiaSessionUiState and a recreated instance can restore it in init.
 */
class LorraLiaSessionViewModel(
    private val sessionRepository: SessionRepository,
    private val stepTimer: TimerController,
    private val sessionTimer: TimerController,
    private val analytics: Analytics,
    private val stateHandle: SavedStateHandle,
    private val stepConfig: StepConfig,
    private val sessionConfig: SessionConfig,
    private val countdownTimer: CountdownHolder,
    private val phaseController: PhaseController?,
    private val fireAndForgetScope: CoroutineScope,
) : BaseViewModel<UiState>() {

    private var session: Session? = null
    /**
     * Holds the coroutine running advanceStep or the next-step task; pauseSession cancels it only
     * while a transition delay is pending.
     */
    private var sessionJob: Job? = null

    /**
     * A saved UI state means the screen is being recreated, so it is restored as is and nothing is
     * reloaded, tracked or counted down again. Only a fresh start loads the session, tracks the
     * start event and begins the countdown.
     */
    init {
        stateHandle.get<LorraLiaSessionUiState>(SAVED_NO_POD_SESSION_UI_STATE)?.let {
            setUiState(it)
        } ?: viewModelScope.launch {
            refreshSession()

            analytics.track(
                name = "MA_session_start",
                properties = mapOf(
                    "session_type" to "without_pod",
                ),
            )

            startCountdown(::startSession)
        }
    }

    override fun initialState(): UiState = LorraLiaSessionUiState()

    private suspend fun refreshSession() {
        session = sessionRepository.getSession()
        // Stores the session duration converted from seconds to milliseconds; a missing session
        // stores 0.
        stateHandle[SAVED_SESSION_DURATION] = session?.duration?.times(1000).zeroIfNull()

        val items = mutableListOf<SessionListItem>()
        session?.steps.orEmpty().forEachIndexed { index, step ->
            items += SessionListItem.Step(step)
            // Between any two steps a divider is added and the stored duration grows by
            // SESSION_TIME_OFFSET. For example, a 60 s session with 3 steps stores 60000 + 2 ×
            // 7500 = 75000 ms.
            if (index != session?.steps?.lastIndex) {
                items += SessionListItem.Divider
                stateHandle[SAVED_SESSION_DURATION] = getSessionDuration() + SESSION_TIME_OFFSET
            }
        }
        val reminder = phaseController?.prefs?.reminderEnabled

        updateUiState(uiStateFlow.value.copy(items = items, isReminderEnabled = reminder))
    }

    /**
     * Waits through the transition before showing the given step. The step number is saved for the
     * length of the wait, so a pause can cancel this coroutine and a resume can start the same
     * step again.
     */
    private suspend fun advanceStep(step: Int) {
        // The first step always waits 1000 ms. Later steps wait 1500 ms when the reminder is on.
        val delay = if (uiStateFlow.value.reminderEnabled
            && step != FIRST_STEP_INDEX
        ) TRANSITION_DELAY_WITH_REMINDER else TRANSITION_DELAY
        stateHandle[SAVED_STEP_ON_DELAY] = step
        delay(delay)

        updateState(LorraLiaSessionState.STARTED)
        stateHandle[SAVED_STEP_ON_DELAY] = null

        updateUiState(
            uiStateFlow.value.copy(
                currentStep = step,
                phaseIndex = FIRST_STEP_INDEX,
                phaseProgress = 0f,
            ),
        )
        // Resets step progress to 0 with the full step duration before the phase is reset and the
        // timer starts.
        updateRemainingTime(uiStateFlow.value.stepConfig.duration)
        updateStepProgress(phaseIndex = FIRST_STEP_INDEX)

        // The step timer starts only if the state is still STARTED after the updates above.
        if (uiStateFlow.value.state == LorraLiaSessionState.STARTED) {
            stepTimer.start(
                remainingTime = uiStateFlow.value.stepConfig.duration,
                onTick = StepTickCallback(this),
                onFinish = StepFinishCallback(this),
            )
        }
        val startTime = DateFormatter.formatNow("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // Records the wall-clock start of this step in UTC ISO-8601 form.
        stateHandle[SAVED_STEP_RAW_BEGIN_DATE] = startTime

        if (step == FIRST_STEP_INDEX) {
            fireAndForgetScope.launch {
                runStepZeroTask()
            }
        }
    }

    private fun updateCountdown(seconds: Int) {
        updateUiState(uiStateFlow.value.copy(countdownSeconds = seconds))
    }

    /**
     * Installs a 3000 ms CountdownTimer as the step timer. Each tick rounds up to whole seconds,
     * so 2400 ms left shows 3. On finish the display is set to 0 before onFinish runs.
     */
    private fun startCountdown(onFinish: () -> Unit) {
        updateState(LorraLiaSessionState.COUNTDOWN)
        stepTimer.timer = CountdownTimer(
            millisInFuture = 3 * 1000L,
            onTick = { millis ->
                updateCountdown(seconds = ceil(millis.toFloat() / 1000).toInt())
            },
            onFinish = {
                updateCountdown(seconds = 0)
                onFinish.invoke()
            },
        ).also { it.start() }
    }

    /**
     * Sets the step display to its full duration and starts the session timer from the stored
     * total. The first step then begins after its 1000 ms transition delay.
     */
    fun startSession() {
        updateRemainingTime(remainingTime = uiStateFlow.value.stepConfig.duration)
        startSessionTimer(remainingTime = getSessionDuration())

        sessionJob = viewModelScope.launch {
            advanceStep(step = FIRST_STEP_INDEX)
        }
    }

    /**
     * Either moves on to the next step through nextStepTask or, when the current step is the last
     * index of the list, marks the session FINISHED, tracks completion with the entry point and
     * navigates to the completed screen.
     */
    private fun finishSession() {
        if (uiStateFlow.value.reminderEnabled) {
            viewModelScope.launch {
                stopReminderTask()
            }
        }
        updateRemainingTime(remainingTime = 0)

        val currentState = uiStateFlow.value

        if (currentState.currentStep != currentState.items.lastIndex) {
            sessionJob = viewModelScope.launch {
                nextStepTask(this@LorraLiaSessionViewModel, currentState)
            }
        } else {
            updateState(LorraLiaSessionState.FINISHED)
            val mode = analytics.prefs.entryPoint
            analytics.track(
                name = "MA_session_complete",
                properties = mapOf(
                    "session_type" to "without_pod",
                    "entry_point" to mode,
                ),
            )
            navigateTo(
                AcademyNavigation.NavigateTo(
                    AppDestination.LorraLia.SessionCompleted,
                    androidx.camera.core.impl.n_2.c(SessionCompletedNavOptions),
                ),
            )
        }
    }

    private fun updateStepProgress(phaseIndex: Int) {
        updateUiState(
            uiStateFlow.value.copy(
                phaseIndex = phaseIndex,
                phaseProgress = 0f,
            ),
        )

        // Saves the step's remaining time at the moment the phase began; getElapsedPhaseTime
        // subtracts from this mark later.
        stateHandle[SAVED_CURRENT_PHASE_START_TIME] = getStepRemainingTime()

        // Schedules the next phase change after the phase duration in seconds, converted to
        // milliseconds.
        phaseController?.schedule(
            delayMs = getPhaseDuration() * 1000L,
            phase = uiStateFlow.value.phase,
            isFinal = false,
        )
    }

    private fun startSessionTimer(remainingTime: Long) {
        sessionTimer.start(
            remainingTime = remainingTime,
            onTick = { millis ->
                saveSessionRemainingTime(remainingTime = millis)

                val progress = 1.0f - getSessionRemainingTime() / getSessionDuration().toFloat()
                updateUiState(
                    uiStateFlow.value.copy(sessionProgress = progress),
                )
            },
            onFinish = TimerCallbacks.None,
        )
    }

    private fun updateState(state: LorraLiaSessionState) {
        updateUiState(uiStateFlow.value.copy(state = state))
    }

    private fun updateRemainingTime(remainingTime: Long) {
        stateHandle[SAVED_STEP_REMAINING_TIME] = remainingTime

        // Progress is the fraction of the step already used. Seconds are rounded up, so 14500 ms
        // left shows 15.
        val progress = 1.0f - remainingTime / uiStateFlow.value.stepConfig.duration.toFloat()
        updateUiState(
            uiStateFlow.value.copy(
                stepProgress = progress,
                stepRemainingSeconds = ceil(remainingTime / 1000f).toInt(),
            ),
        )
    }

    private fun updateUiState(state: LorraLiaSessionUiState) {
        stateHandle[SAVED_NO_POD_SESSION_UI_STATE] = state
        setUiState(state)
    }

    fun saveSessionRemainingTime(remainingTime: Long) {
        stateHandle[SAVED_SESSION_REMAINING_TIME] = remainingTime
    }

    private fun getPhaseDuration() = uiStateFlow.value.phase?.duration.zeroIfNull()

    /**
     * Elapsed time in the current phase is the saved start mark minus the step time left now. For
     * example, a mark of 30000 with 22000 left gives 8000 ms.
     */
    private fun getElapsedPhaseTime(): Long {
        val savedTime: Long =
            stateHandle.get<Long>(SAVED_CURRENT_PHASE_START_TIME).zeroIfNull()
        return savedTime - getStepRemainingTime()
    }

    private fun getSessionDuration() =
        stateHandle.get<Long>(SAVED_SESSION_DURATION).zeroIfNull()

    private fun getSessionRemainingTime() =
        stateHandle.get<Long>(SAVED_SESSION_REMAINING_TIME).zeroIfNull()

    private fun getStepRemainingTime() =
        stateHandle.get<Long>(SAVED_STEP_REMAINING_TIME).zeroIfNull()

    companion object {
        private const val FIRST_STEP_INDEX = 0

        // The transition delays before a step, in milliseconds: 1000 normally and 1500 with the
        // reminder on.
        private const val TRANSITION_DELAY: Long = 1000*1
        private const val TRANSITION_DELAY_WITH_REMINDER: Long = 1000*1 + 500
        // Milliseconds added to the session total for each gap between steps.
        private const val SESSION_TIME_OFFSET: Long = 7500L

        private const val SAVED_NO_POD_SESSION_UI_STATE = "savedLorraLiaSessionUiState"

        private const val SAVED_SESSION_DURATION = "savedSessionDurationTimeInMillis"
        private const val SAVED_SESSION_REMAINING_TIME = "savedSessionRemainingTimeInMillis"

        private const val SAVED_STEP_REMAINING_TIME = "savedStepRemainingTimeInMillis"
        private const val SAVED_STEP_RAW_BEGIN_DATE = "savedStepRawBeginDate"
        private const val SAVED_STEP_ON_DELAY = "savedStepOnDelay"
        private const val SAVED_CURRENT_PHASE_START_TIME = "savedCurrentPhaseStartTime"
    }

    /**** ACTION HANDLERS *****************************************************************************/
    fun pauseSession(withUiChange: Boolean) {
        // Only a visible pause flushes analytics. PAUSED_NO_UI pauses the timers without the
        // paused UI state.
        val newState = if (withUiChange) {
            analytics.flush()
            LorraLiaSessionState.PAUSED
        } else {
            LorraLiaSessionState.PAUSED_NO_UI
        }

        // The session job is cancelled only during a transition delay. The saved step survives, so
        // resumeSession can rerun the delay from the start.
        if (stateHandle.get<Int>(SAVED_STEP_ON_DELAY) != null) {
            sessionJob?.cancel()
        }

        updateState(newState)
        stepTimer.pause()
        sessionTimer.pause()
        phaseController?.cancel()
    }

    /**
     * Resumes from the saved keys: the session timer always restarts from its saved remaining
     * time, and the step either re-enters its transition or continues its timer.
     */
    fun resumeSession(ignoreSessionEvents: Boolean) {
        if (ignoreSessionEvents) {
            analytics.setTracking(isTracking = false)
        }

        val savedStep = stateHandle.get<Int>(SAVED_STEP_ON_DELAY)
        // A pending transition restarts advanceStep for that step, so the full delay is waited
        // again.
        if (savedStep != null) {
            sessionJob = viewModelScope.launch {
                updateState(LorraLiaSessionState.STARTED)
                advanceStep(step = savedStep)
            }
        } else {
            updateState(state = LorraLiaSessionState.STARTED)

            stepTimer.start(
                remainingTime = getStepRemainingTime(),
                onTick = StepTickCallback(this),
                onFinish = StepFinishCallback(this),
            )

            // Reschedules the phase change for the time left in it. For example, a 10 s phase with
            // 8000 ms elapsed fires after 2000 ms.
            val remaining = getPhaseDuration() * 1000L - getElapsedPhaseTime()
            phaseController?.schedule(
                delayMs = remaining,
                phase = uiStateFlow.value.phase,
                isFinal = false,
            )
        }
        startSessionTimer(remainingTime = getSessionRemainingTime())
    }
}
