/*
 * Drives a step-by-step program transition screen. Flags read once from the SavedStateHandle and
 * from preferences seed the UI state. Taps then move screenIndex through stepIndices, and each
 * step's name is reported to analytics. onTapNext moves forward only while isAnimationEnding is
 * true; otherwise it raises hasError. Each forward move restarts requestScheduler for
 * pendingRequestId through retryPendingRequest, which first resets progressFlow. Past the last
 * step, the screen either takes the alsaRel survey route or finishes the activity, depending on
 * shouldShowAlsaRel.
 */
package com.talratix.guarda.program.transition.ui

import TJ.G_2
import usecases.ActivityRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.R
import app.oncall.feedback.LazyActionFunction
import hub.launchAfterDelay
import app.images.ImagePreloader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.navigation18.NavDirection
import app.preferences2.CvPreferences
import app.preferences2.MemberPreferences
import app.reminders.DeleteAllSessionReminderUseCase
import app.share.PausableCountdown
import storage.isBloomUnit
import dashboard.academy.stories.SwitchAction
import tracking.ProgramTransitionEventsSource
import program.transition.GetProgramTransitionCoroutine
import program.transition.ProgramTransitionUiState
import program.transition.ProgressUpdateCallback
import app.navigation12.BaseStateViewModel

class ProgramTransitionViewModel(
    handle: SavedStateHandle,
    val appSharedPreferences: MemberPreferences,
    val reminderRepository: ActivityRepository,
    val programTransitionEvents: ProgramTransitionEventsSource,
    val requestScheduler: PausableCountdown,
    val programRepository: ImagePreloader,
    val surveyStatusSource: DeleteAllSessionReminderUseCase,
    val cvPreferences: CvPreferences
): BaseStateViewModel<ProgramTransitionUiState>() {

    /**
     * Request handed to requestScheduler.start; while it is null, retryPendingRequest does
     * nothing.
     */
    var pendingRequestId: Long? = null

    /**
     * Reset to 0 before each scheduler restart and exposed read-only through progressState.
     */
    val progressFlow: MutableStateFlow<Float> = MutableStateFlow(0F)
    val progressState: StateFlow<Float> = progressFlow.asStateFlow()

    /**
     * These flags are read once at construction, and a missing key falls back to false.
     */
    val shouldShowGenericError: Boolean = handle[IS_TO_SHOW_GENERIC_ERROR] ?: false
    val shouldShowAlsaRel: Boolean = handle[IS_TO_SHOW_FINISH_SURVEY] ?: false
    val shouldRemoveReminders: Boolean = handle[IS_TO_REMOVE_REMINDERS] ?: false

    init {
        // This runs in a coroutine, so isVisionAiExperienceEnabled may reach state only after the
        // synchronous updates below.
        viewModelScope.launch {
            val isEnabled = cvPreferences.isVisionAiExperienceEnabled()
            state.value = state.value.copy(
                isVisionAiExperienceEnabled = isEnabled
            )
        }
        state.value = state.value.copy(
            activeTimeRes =
            if (appSharedPreferences.isBloomUnit()) R.drawable.ic_bloom_time
            else R.drawable.ic_active_time
        )
        // Because isAnimationEnding starts true, the first untracked tap can advance rather than
        // raise hasError.
        state.value = state.value.copy(isAnimationEnding = true)
        viewModelScope.launch(block = GetProgramTransitionCoroutine(this@ProgramTransitionViewModel, null))
    }

    fun retryPendingRequest() {
        pendingRequestId?.let {
            progressFlow.value = 0F
            // The running countdown is cancelled before a fresh one starts for the same request,
            // so the previous run is stopped first.
            requestScheduler.cancel()
            val progressCallback = ProgressUpdateCallback(this@ProgramTransitionViewModel, it)
            val onFinishAction = LazyActionFunction(this@ProgramTransitionViewModel, 6)
            requestScheduler.start(
                request = it, progressCallback = progressCallback, onFinish = onFinishAction
            )
        }
    }

    fun finishWithSurveyResult(refusedToTakeSurvey: Boolean) {
        appSharedPreferences.setSignupEligibilityErrorInfo = false
        // A Boolean's toString is "true" or "false", so the route comes out as
        // "alsaRel/false" when called with false.
        val route = StringBuilder("alsaRel").run {
            when {
                refusedToTakeSurvey.toString().isEmpty() -> append("/ ")
                else -> append("/$refusedToTakeSurvey")
            }
        }
        navigateTo(NavDirection.NavigateToRouteDirection(route.toString()))
    }

    fun onFinish() {
        // Reads stepIndices at screenIndex, which onTapNext only ever sets below stepIndices.size,
        // and reports that page as finished.
        ProgramTransitionScreenId.getScreenName(
            state.value.stepIndices.get(state.value.screenIndex)
        ).apply(programTransitionEvents::trackPageFinished)
        // Both exits clear setSignupEligibilityErrorInfo before navigating; the survey route
        // always carries false here.
        if (shouldShowAlsaRel) finishWithSurveyResult(false)
        else {
        	appSharedPreferences.setSignupEligibilityErrorInfo = false
            navigateTo(NavDirection.FinishActivity)

        }
    }

    fun onTapNext(shouldTrack: Boolean) {
        val indexOffset = state.value.screenIndex
        val isNextAllowed = state.value.isAnimationEnding
        val updatedOffset = indexOffset + 1
        // For example, with three steps and screenIndex 1, nextIndex is 2 and the screen advances;
        // with screenIndex 2, nextIndex is 3, which fails the size check below and ends the flow.
        val nextIndex = updatedOffset.coerceIn(0, state.value.stepIndices.size)
        if (shouldTrack) {
        	programTransitionEvents.analyticsTracker.logEventWithDefaults(
                "MA_program_transition_tap_next", "Program Transition", G_2.o(
                    "page" to ProgramTransitionScreenId.getScreenName(
                        state.value.stepIndices.get(state.value.screenIndex)
                    )
                )
            )
        }
        if (shouldTrack && isNextAllowed) {
            // A tracked tap after the animation has ended only records the event
        } else {
            // Reached when shouldTrack is false, or when shouldTrack is true but the animation has
            // not ended.
            if (isNextAllowed) {
                if (nextIndex < state.value.stepIndices.size) {
                    state.value = state.value.copy(
                        titleRes = ProgramTransitionScreenId.findByOrder(
                            index = nextIndex, default = ProgramTransitionScreenId.INTRO_PAGE
                        ).title,
                        hasError = false,
                        screenIndex = nextIndex
                    )
                    // Every new step restarts the pending request with its progress reset to 0.
                    retryPendingRequest()

                } else {
                    // Past the last step, the same exits as onFinish are taken, but without the
                    // page-finished event.
                    if (shouldShowAlsaRel) {
                        finishWithSurveyResult(false)
                    } else {
                    	appSharedPreferences.setSignupEligibilityErrorInfo = false
                        navigateTo(NavDirection.FinishActivity)
                    }
                    // Returning here stops an open-page event from being logged after leaving.
                    return
                }
            } else {
                // A tap before the animation ends sets hasError, and after 1200 ms SwitchAction
                // runs with 10.
                viewModelScope.launch {
                    state.value = state.value.copy(hasError = true)
                    launchAfterDelay(
                        viewModel = this@ProgramTransitionViewModel,
                        timeMillis = 1200,
                        action = SwitchAction(this@ProgramTransitionViewModel, 10),
                    )
                }
            }
            // Logs the page now at screenIndex: the new page after an advance, or the unchanged
            // page after a blocked tap.
            if (!shouldTrack) trackPageOpened()
        }
    }

    fun trackPageOpened() {
        programTransitionEvents.analyticsTracker.logEventWithDefaults(
            "MA_program_transition_open_page", "Program Transition", G_2.o(
                "page" to ProgramTransitionScreenId.getScreenName(
                    state.value.stepIndices.get(state.value.screenIndex)
                )
            )
        )
    }

    /**
     * A new default ProgramTransitionUiState is built on each read.
     */
    override val uiState get() = ProgramTransitionUiState()
}

/**
 * SavedStateHandle keys; IS_TO_SHOW_FINISH_SURVEY is the key read into shouldShowAlsaRel.
 */
private const val IS_TO_SHOW_GENERIC_ERROR = "isToShowGenericError"
private const val IS_TO_SHOW_FINISH_SURVEY = "isToShowAlsaRel"
private const val IS_TO_REMOVE_REMINDERS = "isToRemoveReminders"
