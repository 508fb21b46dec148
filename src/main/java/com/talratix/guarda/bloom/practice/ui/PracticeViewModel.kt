/*
 * Runs the practice flow as a chain of PracticeStep stages, each writing a PracticeUiState and
 * either waiting for the next advanceStep call or scheduling its own follow-up on a timer. Every
 * change goes through updateUiState, which copies it into the SavedStateHandle, so init can
 * restore it and re-enter the current step after the process is recreated. Two jobs share the
 * timing: stepJob carries the delayed move to the next step, and idleJob drops the UI to IDLE
 * after a RUNNING step sees no progress for 10 s.
 */
package com.talratix.guarda.bloom.practice.ui

import androidx.lifecycle.SavedStateHandle
import battery.BatteryConfigs
import com.talratix.guarda.R
import com.talratix.guarda.bloom.practice.ui.model.PracticeState
import com.talratix.guarda.bloom.practice.ui.model.PracticeStep
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import com.talratix.guarda.game.common.gameengine.state.TargetCircleProgressPosition
import device.BluetoothManager
import device.PressureProvider
import gameaudio.GameAudioPlayer
import gameplay.GameConfig
import gameplay.GameViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import practicestate.PracticeUiState
import qa.QaLocalStorage
import sessionlog.SessionDataLogger
import sessions.SessionRepository
import viewmodelutils.launchWithDelay
import java.util.HashMap
import kotlin.time.Duration.Companion.milliseconds

/**
 * Saved state key for the remaining rounds of contract and exhale then relax and inhale;
 * resetPractice sets it to 2, and a missing value is read as 2.
 */
const val SAVED_REMAINING_REPETITIONS = "savedRemainingRepetitions"
const val SAVED_PRACTICE_UI_STATE = "savedPracticeUiState"

class PracticeViewModel(
    private val isTestMode: Boolean,
    isSplitByUnit: Boolean,
    private val fireAndForgetScope: CoroutineScope,
    private val sessionRepository: SessionRepository,
    private val sessionDataLogger: SessionDataLogger,
    private val gameAudioPlayer: GameAudioPlayer,
    private val batteryConfigs: BatteryConfigs,
    private val savedStateHandle: SavedStateHandle,
    pressureProvider: PressureProvider,
    gameConfig: GameConfig,
    bluetoothManager: BluetoothManager,
    qaLocalStorage: QaLocalStorage,
) : GameViewModel<PracticeUiState>(bluetoothManager, gameConfig, isTestMode, isSplitByUnit, qaLocalStorage) {
    /**
     * Delayed follow-up of the current timed step, replaced on each showStateForDelay call and
     * cancelled by resetPractice or the idle timeout.
     */
    private var stepJob: Job? = null
    /**
     * Inactivity timer, started only by the RUNNING steps and cancelled at the start of every
     * advanceStep.
     */
    private var idleJob: Job? = null

    init {
        pressureProvider.setActive(true)
        // A restored state replaces the initial one and, if the session was mid-run, its step is
        // entered again so the timers are recreated.
        savedStateHandle.get<PracticeUiState>(SAVED_PRACTICE_UI_STATE)?.let {
            updateState(it)
            resumeIfNeeded()
        }
    }

    fun updateUiState(state: PracticeUiState) {
        // The saved handle is written before the live state, so a restore sees the same step the
        // UI last showed.
        savedStateHandle[SAVED_PRACTICE_UI_STATE] = state
        updateState(state)
    }

    override fun createInitialState(): PracticeUiState {
        return PracticeUiState()
    }

    override fun onCleared() {
        gameAudioPlayer.soundEffects.soundPool.release()
        val musicPlayer = gameAudioPlayer.musicPlayer
        // Stopping runs on the music player's own scope, and activeTrack is cleared without
        // waiting for the stop to finish.
        musicPlayer.scope.launch {
            musicPlayer.stop()
        }
        musicPlayer.activeTrack = null
        super.onCleared()
    }

    fun resetPractice() {
        updateUiState(PracticeUiState())
        // Restores the round budget, so the exhale and inhale pair runs twice in the next session,
        // and cancels both timers so nothing pending acts on the fresh state.
        savedStateHandle[SAVED_REMAINING_REPETITIONS] = 2
        idleJob?.cancel()
        stepJob?.cancel()
    }

    fun resumeIfNeeded() {
        // Only a started, unfinished session with the device ready is resumed, re-entering the
        // saved step with the progress animation reset.
        if (stateHolder.value.isStarted && stateHolder.value.isDeviceReady && !stateHolder.value.isCompleted) {
            advanceStep(stateHolder.value.step, animatePosition = true)
        }
    }

    /**
     * After 10 s the pending step timer is cancelled, the UI goes IDLE and the inactivity event is
     * logged. Scheduling again, advancing a step or resetPractice cancels this job.
     */
    fun scheduleIdleTimeout() {
        idleJob?.cancel()
        idleJob = launchWithDelay(10_000) {
            stepJob?.cancel()
            updateUiState(stateHolder.value.copy(state = PracticeState.IDLE))
            sessionDataLogger.analytics.logEvent("MA_practice_mode_inactive", HashMap())
        }
    }

    fun advanceStep(nextStep: PracticeStep, animatePosition: Boolean) {
        // Any step change cancels the inactivity timer; only the RUNNING steps schedule a new one,
        // so the timed result steps never fall to IDLE.
        idleJob?.cancel()
        if (animatePosition) {
            // Callers pass false only for the hand-offs from START_CONTRACT_AND_RELAX through its
            // DONE step into CONTRACT_AND_EXHALE, so the animation carries on across those.
            updateUiState(stateHolder.value.copy(progressAnimation = ProgressAnimationState.RESET))
        }
        when (nextStep) {
            PracticeStep.CONTRACT -> {
                // Uses the default 1500 ms with an empty onTimeout, so the stage stays RUNNING at
                // TOP until advanceStep is called again or the idle timeout fires.
                showStateForDelay(
                    state = stateHolder.value.copy(
                        state = PracticeState.RUNNING,
                        step = PracticeStep.CONTRACT,
                        position = TargetCircleProgressPosition.TOP,
                    ),
                )
                scheduleIdleTimeout()
            }

            PracticeStep.CONTRACT_DONE -> {
                showStateForDelay(
                    state = stateHolder.value.copy(
                        state = PracticeState.TARGET_ACHIEVED,
                        step = PracticeStep.CONTRACT_DONE,
                        title = R.string.title_awesome,
                        subtitle = R.string.well_done,
                        hint = R.string.bloom_practice_contraction_hint_subtitle_done,
                        showSuccess = true,
                    ),
                    3000.milliseconds.inWholeMilliseconds,
                    onTimeout = { advanceStep(PracticeStep.START_CONTRACT_AND_RELAX, animatePosition = true) },
                )
            }

            PracticeStep.START_CONTRACT_AND_RELAX -> {
                // NOT_RUNNING for 3000 ms, then a 500 ms TARGET_ACHIEVED step, then
                // CONTRACT_AND_EXHALE.
                showStateForDelay(
                    state = stateHolder.value.copy(
                        state = PracticeState.NOT_RUNNING,
                        step = PracticeStep.START_CONTRACT_AND_RELAX,
                        title = R.string.bloom_practice_start_by_relax,
                        subtitle = R.string.bloom_practice_contraction_relaxation_hint_title,
                        hint = R.string.bloom_practice_contraction_relaxation_hint_subtitle,
                        showSuccess = false,
                    ),
                    3000.milliseconds.inWholeMilliseconds,
                    onTimeout = { advanceStep(PracticeStep.START_CONTRACT_AND_RELAX_DONE, animatePosition = false) },

                    )


            }

            PracticeStep.START_CONTRACT_AND_RELAX_DONE -> {
                showStateForDelay(
                    state = stateHolder.value.copy(
                        state = PracticeState.TARGET_ACHIEVED,
                        step = PracticeStep.START_CONTRACT_AND_RELAX_DONE,
                    ),
                    500.milliseconds.inWholeMilliseconds,
                    onTimeout = { advanceStep(PracticeStep.CONTRACT_AND_EXHALE, animatePosition = false) }
                )
            }

            PracticeStep.CONTRACT_AND_EXHALE -> {
                // This only updates state and starts no stepJob, so the stage waits for the next
                // advanceStep call; RELAX_AND_INHALE works the same way at BOTTOM.
                updateUiState(
                    stateHolder.value.copy(
                        state = PracticeState.RUNNING,
                        step = PracticeStep.CONTRACT_AND_EXHALE,
                        title = R.string.title_contract_and_exhale,
                        position = TargetCircleProgressPosition.TOP,
                        showSuccess = false,
                    )
                )
                scheduleIdleTimeout()
            }

            PracticeStep.CONTRACT_AND_EXHALE_DONE -> {
                showStateForDelay(
                    state = stateHolder.value.copy(
                        state = PracticeState.TARGET_ACHIEVED,
                        step = PracticeStep.CONTRACT_AND_EXHALE_DONE,
                        title = R.string.title_awesome,
                    ),
                    onTimeout = { advanceStep(PracticeStep.RELAX_AND_INHALE, animatePosition = true) },
                )
            }

            PracticeStep.RELAX_AND_INHALE -> {
                updateUiState(
                    stateHolder.value.copy(
                        state = PracticeState.RUNNING,
                        step = PracticeStep.RELAX_AND_INHALE,
                        title = R.string.title_relax_and_inhale,
                        position = TargetCircleProgressPosition.BOTTOM,
                        showSuccess = false,
                    )
                )
                scheduleIdleTimeout()
            }

            PracticeStep.RELAX_AND_INHALE_DONE -> {
                // Each finished relax and inhale uses up one of the remaining repetitions
                val remainingReps = (savedStateHandle.get<Int>(SAVED_REMAINING_REPETITIONS) ?: 2) - 1
                // Traced from the reset value 2: the first pass gives 1, so it loops back to
                // CONTRACT_AND_EXHALE and stores 1; the second gives 0 and shows the final success
                // for 1500 ms before resetPractice.
                if (remainingReps <= 0) {
                    showStateForDelay(
                        state = stateHolder.value.copy(
                            state = PracticeState.TARGET_ACHIEVED,
                            step = PracticeStep.RELAX_AND_INHALE_DONE,
                            title = R.string.title_awesome,
                            subtitle = R.string.bloom_practice_contraction_relaxation_hint_title_done,
                            hint = R.string.bloom_practice_contraction_relaxation_hint_subtitle_done,
                            showSuccess = true,
                        ),
                        onTimeout = { resetPractice() },
                    )

                } else {

                    // The decrement is stored only when the timer fires, so re-entering this step
                    // after a restore computes the same count instead of using up another round.
                    showStateForDelay(
                        state = stateHolder.value.copy(
                            state = PracticeState.TARGET_ACHIEVED,
                            step = PracticeStep.RELAX_AND_INHALE_DONE,
                            title = R.string.title_awesome,
                        ),
                        onTimeout = {
                            savedStateHandle[SAVED_REMAINING_REPETITIONS] =
                                (savedStateHandle.get<Int>(SAVED_REMAINING_REPETITIONS) ?: 2) - 1
                            advanceStep(PracticeStep.CONTRACT_AND_EXHALE, animatePosition = true)
                        },
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Publishes the state, then keeps the job that calls onTimeout after the delay in stepJob, so
     * resetPractice and the idle timeout can cancel it.
     */
    fun showStateForDelay(
        state: PracticeUiState,
        delayInMilliseconds: Long = 1500L,
        onTimeout: () -> Unit = {},
    ) {
        updateUiState(state)
        stepJob = launchWithDelay(delayInMilliseconds) {
            onTimeout()
        }
    }
}
