/*
 * Drives a timed practice exercise as a chain of steps, each writing a new PracticeUiState and
 * scheduling the next step after a delay. showStep maps each PracticeStep to its UI state and
 * follow-up, updateStateAfter saves that state and arms stepJob, and saveState writes every state
 * both to the saved-state handle and to the live state so the flow can resume after recreation.
 * Running steps with no follow-up instead arm timerJob, which shows the same step again after ten
 * seconds. The exhale and inhale steps loop until a saved repetition counter runs out, then the
 * outcome is logged and the view navigates away.
 */
package practice.ui

import androidx.lifecycle.K_2
import app.battery.BatteryThreshold
import app.bluetooth2.BluetoothManager2
import app.jobs.JobHandle
import app.navigation17.CurrentGameRoute
import app.navigation18.TransitionFactory
import app.session3.SessionEventsManager
import app.sessiondata.SessionDataLogger
import app.sound.playMedia
import app.viewmodel.launchAfterDelay
import practice.ui2.PracticeUiState
import milelor.MileLorViewModel
import com.talratix.guarda.bloom.R
import com.talratix.guarda.bloom.practice.ui.model.PracticeState
import com.talratix.guarda.bloom.practice.ui.model.PracticeStep
import com.talratix.guarda.bloom.sound.game.GameSoundManager
import com.talratix.guarda.game.common.gameengine.element.CircleProgressPosition
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import com.talratix.guarda.member.app.unified.lib.session.ExerciseCode
import com.talratix.guarda.member.app.unified.lib.session.SessionEventHandler
import com.talratix.guarda.member.app.unified.lib.session.gamestate.ExerciseState
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogSegment

class PracticeViewModel(
    private val sessionDataLogger: SessionDataLogger,
    private val gameAudioPlayer: GameSoundManager,
    private val batteryConfigs: BatteryThreshold,
    private val savedStateHandle: K_2,
    private val sessionEventsManager: SessionEventsManager,
    bluetoothManager: BluetoothManager2,
) : MileLorViewModel(bluetoothManager) {

    /**
     * Pending delayed transition from updateStateAfter; replaced on each call and cancelled when
     * practice finishes.
     */
    private var stepJob: JobHandle? = null
    /**
     * Pending ten-second timeout for the running steps; cancelled at the start of every showStep
     * call and when practice finishes.
     */
    private var timerJob: JobHandle? = null

    init {
        SessionEventHandler.setCurrentExercise(ExerciseCode.PRACTICE)
        SessionEventHandler.resetEvents()
        // The shared exercise timer is zeroed and moved through NONE to RUNNING before start, so
        // elapsed and paused time from a previous exercise are not carried into practice.
        val exerciseTimer = SessionEventHandler.exerciseTimer
        val currentTimeMillis = System.currentTimeMillis()
        exerciseTimer.state = ExerciseState.NONE
        exerciseTimer.elapsedTime = 0L
        exerciseTimer.pausedTime = 0L
        exerciseTimer.pausedAt = null
        exerciseTimer.state = ExerciseState.RUNNING
        exerciseTimer.start(currentTimeMillis)
        SessionEventHandler.calibrationMode = SessionEventHandler.CalibrationMode.None

        // A saved state means the view model was recreated; the session segment and reset are then
        // skipped so the practice continues instead of restarting.
        val savedUiState = savedStateHandle.a<PracticeUiState>(STATE_KEY)
        if (savedUiState != null) {
            state.value = savedUiState
            // Resume the step that was running when the state was saved
            if (state.value.hasPracticeFlowStarted && !state.value.isConnectionIssue) {
                // The step is re-run from its beginning with its progress reset;
                // currentPracticeStep must be set whenever the flow has started, since !! throws
                // on null.
                showStep(state.value.currentPracticeStep!!, true)
            }
        } else {
            sessionDataLogger.setCurrentSegment(SessionDataLogSegment.PRACTICE, "")
            resetPractice()
        }
    }

    override fun createUiState(): PracticeUiState {
        return PracticeUiState()
    }

    /**
     * Shows the idle instructions and after three seconds starts the chain at CONTRACT_PREPARE.
     */
    fun resetPractice() {
        updateStateAfter(state.value.copy(
            instructionRes = R.string.practice_instructions_idle,
            hintTitleRes = R.string.practice_hint_card_title_start,
            hintMessageRes = R.string.practice_hint_card_msg_start,
            practiceState = PracticeState.NOT_RUNNING,
        ), 3000L, { showStep(PracticeStep.CONTRACT_PREPARE) })
    }

    fun startTimer() {
        // If no other step is shown within PRACTICE_TIMEOUT (10000 ms), the current step is shown
        // again, restarting its timer; showStep cancels this job first, so moving on in time stops
        // the repeat.
        timerJob = launchAfterDelay(
            delayMs = PRACTICE_TIMEOUT,
            onComplete = {
                showStep(state.value.currentPracticeStep!!)
            },
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // Modify UI state and run next transitions with delays per step
    ///////////////////////////////////////////////////////////////////////////
    fun showStep(step: PracticeStep, resetProgress: Boolean = true) {
        // Cancelling first keeps a timeout armed for the previous step from showing it again after
        // the flow has moved on.
        timerJob?.cancel()
        // Saved before the when so each branch below copies a state whose progress animation is
        // already RESET.
        if (resetProgress) saveState(state.value.copy(
            progressAnimation = ProgressAnimationState.RESET,
        ))

        // Timed chain: CONTRACT_PREPARE waits 3000 ms, CONTRACT_DONE and NOW_CONTRACT_AND_RELAX
        // 3000 ms each, START_BY_RELAX_AND_INHALE 2000 ms, its DONE step 500 ms and
        // CONTRACT_AND_EXHALE_DONE the default 1500 ms; CONTRACT, CONTRACT_AND_EXHALE and
        // RELAX_AND_INHALE have no follow-up and only arm the timeout, so nothing in this class
        // moves them on to their DONE steps.
        when (step) {
            PracticeStep.CONTRACT_PREPARE -> updateStateAfter(
                state = state.value.copy(
                    instructionRes = R.string.practice_instructions_idle,
                    hintTitleRes = R.string.practice_hint_card_msg_pelvic_contract,
                    hintMessageRes = R.string.practice_hint_card_msg_pelvic_pull_up,
                    practiceState = PracticeState.NOT_RUNNING,
                    currentPracticeStep = PracticeStep.CONTRACT_PREPARE,
                ),
                delayMs = 3000L,
                nextAction = { showStep(PracticeStep.CONTRACT) },
            )
            PracticeStep.CONTRACT -> {
                // Uses the default 1500 ms delay with an empty action, so stepJob is set to a job
                // whose completion does nothing.
                updateStateAfter(
                    state = state.value.copy(
                        targetCirclePosition = CircleProgressPosition.TOP,
                        practiceState = PracticeState.RUNNING,
                        currentPracticeStep = PracticeStep.CONTRACT,
                    ),
                )
                startTimer()
            }
            PracticeStep.CONTRACT_DONE -> updateStateAfter(
                state = state.value.copy(
                    instructionRes = R.string.success_contract,
                    hintTitleRes = R.string.practice_hint_card_title_done,
                    hintMessageRes = R.string.practice_hint_card_msg_pelvic_contract_done,
                    practiceState = PracticeState.TARGET_ACHIEVED,
                    isHintCardHighlighted = true,
                    currentPracticeStep = PracticeStep.CONTRACT_DONE,
                ),
                delayMs = 3000L,
                nextAction = { showStep(PracticeStep.NOW_CONTRACT_AND_RELAX) },
            )
            PracticeStep.NOW_CONTRACT_AND_RELAX -> updateStateAfter(
                state = state.value.copy(
                    instructionRes = null,
                    hintTitleRes = R.string.practice_hint_card_msg_expl_start,
                    hintMessageRes = R.string.practice_hint_card_msg_expl_contract_relax,
                    practiceState = PracticeState.NOT_RUNNING,
                    isHintCardHighlighted = false,
                    currentPracticeStep = PracticeStep.NOW_CONTRACT_AND_RELAX,
                ),
                delayMs = 3000L,
                nextAction = { showStep(PracticeStep.START_BY_RELAX_AND_INHALE) },
            )
            PracticeStep.START_BY_RELAX_AND_INHALE -> updateStateAfter(
                state = state.value.copy(
                    instructionRes = R.string.practice_instructions_inhale,
                    hintTitleRes = R.string.practice_hint_card_msg_expl_start,
                    hintMessageRes = R.string.practice_hint_card_msg_expl_contract_relax,
                    practiceState = PracticeState.RUNNING,
                    isHintCardHighlighted = false,
                    currentPracticeStep = PracticeStep.START_BY_RELAX_AND_INHALE,
                ),
                delayMs = 2000L,
                nextAction = { showStep(PracticeStep.START_BY_RELAX_AND_INHALE_DONE) },
            )
            PracticeStep.START_BY_RELAX_AND_INHALE_DONE -> updateStateAfter(
                state = state.value.copy(
                    practiceState = PracticeState.TARGET_ACHIEVED,
                    currentPracticeStep = PracticeStep.START_BY_RELAX_AND_INHALE_DONE,
                ),
                delayMs = 500L,
                nextAction = { showStep(PracticeStep.CONTRACT_AND_EXHALE) },
            )
            PracticeStep.CONTRACT_AND_EXHALE -> {
                // Saved directly rather than through updateStateAfter, so stepJob is left as it
                // was.
                saveState(state.value.copy(
                    targetCirclePosition = CircleProgressPosition.TOP,
                    instructionRes = R.string.practice_instructions_exhale,
                    practiceState = PracticeState.RUNNING,
                    isHintCardHighlighted = false,
                    currentPracticeStep = PracticeStep.CONTRACT_AND_EXHALE,
                ))
                startTimer()
            }
            PracticeStep.CONTRACT_AND_EXHALE_DONE -> updateStateAfter(
                state = state.value.copy(
                    instructionRes = R.string.success_contract,
                    practiceState = PracticeState.TARGET_ACHIEVED,
                    currentPracticeStep = PracticeStep.CONTRACT_AND_EXHALE_DONE,
                ),
                nextAction = { showStep(PracticeStep.RELAX_AND_INHALE) },
            )
            PracticeStep.RELAX_AND_INHALE -> {
                saveState(state.value.copy(
                    targetCirclePosition = CircleProgressPosition.BOTTOM,
                    instructionRes = R.string.practice_instructions_relax_and_inhale,
                    practiceState = PracticeState.RUNNING,
                    isHintCardHighlighted = false,
                    currentPracticeStep = PracticeStep.RELAX_AND_INHALE,
                ))
                startTimer()
            }
            PracticeStep.RELAX_AND_INHALE_DONE -> {
                // The counter lives in the saved-state handle and starts at 2 when absent: the
                // first pass stores 1 and loops back to CONTRACT_AND_EXHALE, the second stores 0
                // and finishes.
                var remainingRepetitions = savedStateHandle.a<Int>(REMAINING_REPEAT) ?: 2
                remainingRepetitions -= 1
                savedStateHandle.b(remainingRepetitions, REMAINING_REPEAT)
                // Using <= 0 also finishes if a stored value was already zero or below.
                if (remainingRepetitions <= 0) {
                    // After the default 1500 ms the state is marked FINISHED before
                    // onPracticeFinished reads it, so this path logs the outcome "success".
                    updateStateAfter(
                        state = state.value.copy(
                            instructionRes = R.string.success_contract,
                            hintTitleRes = R.string.practice_success_card_repetitions_title,
                            hintMessageRes = R.string.practice_success_card_repetitions_msg,
                            practiceState = PracticeState.TARGET_ACHIEVED,
                            isHintCardHighlighted = true,
                            currentPracticeStep = PracticeStep.RELAX_AND_INHALE_DONE,
                        ),
                        nextAction = {
                            saveState(state.value.copy(practiceState = PracticeState.FINISHED))
                            onPracticeFinished()
                        },
                    )
                } else {
                    updateStateAfter(
                        state = state.value.copy(
                            instructionRes = R.string.success_contract,
                            practiceState = PracticeState.TARGET_ACHIEVED,
                            currentPracticeStep = PracticeStep.RELAX_AND_INHALE_DONE,
                        ),
                        nextAction = { showStep(PracticeStep.CONTRACT_AND_EXHALE) },
                    )
                }
            }
            else -> Unit
        }

        // Played for every step after the branch, including the else case; a step without media
        // plays nothing.
        step.stepMedia?.let { gameAudioPlayer.playMedia(it.mediaId) }
    }

    /**
     * Saves the state right away and runs nextAction after delayMs (default 1500 ms) through a job
     * kept in stepJob.
     */
    fun updateStateAfter(
        state: PracticeUiState,
        delayMs: Long = 1500L,
        nextAction: () -> Unit = {},
    ) {
        saveState(state)

        stepJob = launchAfterDelay(
            delayMs = delayMs,
            onComplete = nextAction,
        )
    }

    fun onPracticeFinished() {
        // The outcome is "success" only when the current state is FINISHED; any other state at the
        // time of the call logs "failure".
        val isFinished = state.value.practiceState == PracticeState.FINISHED
        val analytics = sessionDataLogger.analytics
        val fwVersion = analytics.firmwareVersion()
        val outcome = if (isFinished) "success" else "failure"
        analytics.logEvent(
            "MA_practice_completed",
            mapOf("fw_version" to fwVersion, "outcome" to outcome),
        )
        // Jobs are cancelled after navigation is requested, so no pending step or timeout fires
        // afterwards.
        navigateTo(TransitionFactory.create(CurrentGameRoute(false)))
        timerJob?.cancel()
        stepJob?.cancel()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Save current UI state
    ///////////////////////////////////////////////////////////////////////////
    fun saveState(state: PracticeUiState) {
        // Writing to the handle under STATE_KEY is what lets init restore the step after
        // recreation; the live state is updated second.
        savedStateHandle.b(state, STATE_KEY)
        this.state.value = state
    }

    companion object {
        private const val STATE_KEY = "savedPracticeUiState"
        private const val REMAINING_REPEAT = "savedRemainingRepetitions"
        /**
         * Milliseconds before a running step is shown again.
         */
        private const val PRACTICE_TIMEOUT = 10000L
    }

}
