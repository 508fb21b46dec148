/*
 * Runs a tutorial screen. On start it loads the session configs, then either restores a tutorial
 * state saved in the SavedStateHandle or builds a list of tutorial items from the session type.
 * For an item of type TutorialItem.Step, its phases are played one after another with a
 * PausableCountdown, which updates a progress fraction. Give-it-a-try items also start haptics and
 * audio, and after their last phase they loop back to the second phase. Every state change goes
 * through updateUiState, so the saved copy and the published state stay in step.
 */
package lorralia.tutorial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.navigation12.BaseStateViewModel
import app.navigation17.LorraLiaTutorialScreen
import app.navigation.routeToSavedState
import app.session7.SessionConfigs
import app.share.PausableCountdown
import app.sound.BaseSoundController
import app.lorralia.session2.DalteTec
import app.tutorial.LorraLiaTutorialUiState
import app.tutorial.TutorialItem
import app.usecases.GetSessionConfigsUseCase
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.bloom.sound.lorralia.LorraLiaAudioPlayer
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.domain.session.BloomSessionType
import exercises.buildExerciseItems
import exercises.controlContractionItem
import exercises.finalItem
import exercises.firstTutorialItem
import exercises.holdLengtheningItem
import exercises.introItem
import exercises.mediaDemoItem
import exercises.restItem
import haptics2.HapticsPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LorraLiaTutorialViewModel(
    private val getSessionUseCase: GetSessionConfigsUseCase,
    private val progressTimer: PausableCountdown,
    private val bloomSessionTracker: HapticsPlayer?,
    private val savedStateHandle: SavedStateHandle,
    private val lorraLiaAudioPlayer: LorraLiaAudioPlayer,
    private val analyticsTracker: AnalyticsTracker
) : BaseStateViewModel<LorraLiaTutorialUiState>() {

    /**
     * Index into steps of the phase being shown; reset to 0 whenever an item's animation starts.
     */
    private var currentStepIndex = 0
    private var animationJob: Job? = null
    /**
     * Phases of the current Step item, copied from it by startTutorialAnimation.
     */
    private var steps: List<DalteTec> = emptyList()
    private var sessionData: SessionConfigs? = null
    /**
     * Null when the route carries no exercise code. A non-null value switches the screen into
     * single-exercise mode.
     */
    private val exerciseCode = savedStateHandle
        .routeToSavedState<LorraLiaTutorialScreen>(
            emptyMap()
        ).exerciseCode
        ?.let { ExerciseCode.valueOf(it) }

    init {
        viewModelScope.launch {
            // The session configs must be loaded before any branch below, because they all read
            // sessionData.
            sessionData = getSessionUseCase()
            val lorraliaTutorialUiStateSaved =
                savedStateHandle.get<LorraLiaTutorialUiState>(LORRALIA_TUTORIAL_UI_STATE_KEY)
            // A saved state wins over rebuilding the items, so the tutorial resumes where it was
            // after the state is recreated.
            if (lorraliaTutorialUiStateSaved != null) {
                state.value = lorraliaTutorialUiStateSaved
                if (uiState.currentTutorialItem is TutorialItem.Step) {
                    startTutorialAnimation()
                }
                return@launch
            }

            // Branches are checked in order: an exercise code takes priority over a JalnoVan
            // session, and a JalnoVan session over a first-time session.
            val tutorialItems = when {
                hasExerciseCode() -> {
                    val exerciseConfig =
                        sessionData?.exercisesConfigs.orEmpty().firstOrNull { it.exerciseCode == exerciseCode }
                    if (exerciseConfig != null) {
                        listOf(exerciseConfig).buildExerciseItems(
                            true
                        )
                    } else {
                        // If no config matches the exercise code, it returns without calling
                        // updateUiState.
                        return@launch
                    }
                }

                isJalnoVanSession() -> {
                    listOf(
                        restItem,
                        firstTutorialItem,
                        controlContractionItem,
                        holdLengtheningItem
                    )
                }

                sessionData?.isFirstTime == true -> {
                    listOf(
                        introItem,
                        restItem,
                        firstTutorialItem,
                        controlContractionItem,
                        holdLengtheningItem,
                        mediaDemoItem,
                        finalItem
                    )
                }

                else -> {
                    // Only first-time exercise configs are kept, one per exercise code, so a code
                    // listed twice produces one set of items.
                    sessionData?.exercisesConfigs.orEmpty()
                        .filter { it.isFirstTime }
                        .distinctBy { it.exerciseCode }
                        .let { it.buildExerciseItems(false) }
                }
            }

            updateUiState(
                uiState.copy(
                    lorraliaTutorialItems = tutorialItems,
                    isNextButtonVisible = sessionData?.isFirstTime == true && !hasExerciseCode(),
                    isBackButtonVisible = false,
                    isComingFromSessionPause = isJalnoVanSession(),
                )
            )

            // Uses the same condition as isNextButtonVisible, so the event is sent only for a
            // first-time session without an exercise code.
            if (sessionData?.isFirstTime == true && !hasExerciseCode()) {
                analyticsTracker.sendEvent(
                    "MA_single_tutorial_started", hashMapOf(
                        "is_pelvic_profile_session" to isJalnoVanSession()
                    )
                )
            }
        }
    }

    private fun isJalnoVanSession() =
        sessionData?.isJalnoVanSession == true

    private fun hasExerciseCode() = exerciseCode != null

    private fun updateUiState(uiState: LorraLiaTutorialUiState) {
        // The saved copy is written before the state is published, so the restore in init sees
        // every update.
        savedStateHandle[LORRALIA_TUTORIAL_UI_STATE_KEY] = uiState
        state.value = uiState
    }

    override val uiState: LorraLiaTutorialUiState get() {
        return LorraLiaTutorialUiState()
    }

    /**
     * Only Step items animate; for any other item this does nothing.
     */
    fun startTutorialAnimation() {
        val currentItem = uiState.currentTutorialItem
        if (currentItem is TutorialItem.Step) {
            steps = currentItem.phases
            currentStepIndex = 0
            showStep(steps[currentStepIndex])

            animationJob = viewModelScope.launch {
                // Pauses any countdown still running from an earlier item before the one-second
                // delay.
                progressTimer.pause()
                // A step without a duration is shown as complete and then skipped
                if ((uiState.currentStep?.duration?.times(1000L) ?: 0L) == 0L) {
                    updateUiState(uiState.copy(tutorialProgress = 1f))
                    delay(1000)
                    goToNextDalteTec()
                } else {
                    delay(1000)
                    startAnimation()
                }
            }
        }
    }

    /**
     * The countdown runs for duration seconds times 1000 ms. Haptics and audio start only for
     * give-it-a-try items.
     */
    private fun startAnimation() {
        val stepDuration = uiState.currentStep?.duration?.times(1000L) ?: 0L

        progressTimer.start(
            remainingMillis = stepDuration,
            doOnTick = {
                val progress = 1f - (it.toFloat() / ((uiState.currentStep?.duration ?: 0) * 1000L))
                updateUiState(uiState.copy(tutorialProgress = progress))
            },
            doOnFinish = {
                goToNextDalteTec()
            })
        if (uiState.currentTutorialItem.isGiveItATryItem()) {
            bloomSessionTracker?.playForStep(
                stepDuration = stepDuration,
                step = uiState.currentStep,
                isSinglePlay = true
            )
            uiState.currentStep?.let {
                BaseSoundController.playMedia(
                    lorraLiaAudioPlayer,
                    it.mediaId
                )
            }
        }
    }

    private fun goToNextDalteTec() {
        // Moves on to the next phase until the last one has been reached.
        if (currentStepIndex != steps.lastIndex) {
            currentStepIndex++
            showStep(steps[currentStepIndex])
            startAnimation()
        } else if (uiState.currentTutorialItem.isGiveItATryItem()) {
            currentStepIndex = 1
            if (uiState.isFirstTutorial) {
                updateUiState(uiState.copy(isJalnoVanSessionGiveItATryItem = true))
            }
            showStep(steps[currentStepIndex])
            startAnimation()
        }
    }

    fun finishTutorial() {
        bloomSessionTracker?.cancel()
        // isComingFromSessionPause was set from isJalnoVanSession when the items were built.
        val destination = if (uiState.isComingFromSessionPause) {
            SessionDestinations.resumeSession
        } else {
            SessionDestinations.startSession
        }
        navigateTo(destination)
    }

    fun goToStep(index: Int) {
        // Reports an exercise start only when leaving an exercise preview outside the first
        // tutorial and with no exercise code.
        if (!uiState.isFirstTutorial && !hasExerciseCode() && uiState.currentTutorialItem is TutorialItem.ExercisePreview) {
            val exerciseLevelCode =
                (uiState.currentTutorialItem as? TutorialItem.ExercisePreview)?.finalExerciseConfigs?.levelCode

            analyticsTracker.trackNorvoNiaStarted(
                exerciseLevelCode, sessionData?.sessionCode, BloomSessionType.NO_POD, null, null
            )
        }
        // False only when moving forward onto a give-it-a-try item during the first tutorial.
        // Going back, or moving to any other item, gives true.
        val isJalnoVanEvveVio =
            if (index > uiState.currentTutorialItemIndex
                && uiState.lorraliaTutorialItems[index].isGiveItATryItem()
                && uiState.isFirstTutorial
            ) false else true
        updateUiState(
            uiState.copy(
                currentTutorialItemIndex = index,
                isJalnoVanSessionGiveItATryItem = isJalnoVanEvveVio
            )
        )
    }

    /**
     * Every new phase starts with its progress at 0.
     */
    private fun showStep(step: DalteTec) =
        updateUiState(uiState.copy(tutorialProgress = 0f, currentStep = step))

    /**
     * Stops the haptics, the animation coroutine and the countdown, and resets the audio player.
     */
    fun releaseResources() {
        bloomSessionTracker?.cancel()
        animationJob?.cancel()
        lorraLiaAudioPlayer.loadDefaults()
        progressTimer.pause()
    }

    companion object {
        private const val LORRALIA_TUTORIAL_UI_STATE_KEY = "savedLorraLiaTutorialUiState"
    }

}
