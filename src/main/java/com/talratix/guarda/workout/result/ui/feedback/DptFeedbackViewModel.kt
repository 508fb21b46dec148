/*
 * Handles the feedback form shown after a workout session. On submit it builds a form from the raw
 * inputs, stores the result both in SavedStateHandle and in the UI state, and stops if the form is
 * invalid. Otherwise it sends one SubmitFeedbackRequest through the repository in viewModelScope.
 * A failure raises failureCount and keeps the user on the screen. A success runs the caller's
 * callback, tracks an analytics event and navigates to the academy.
 */
package com.talratix.guarda.workout.result.ui.feedback

import androidx.lifecycle.SavedStateHandle
import cm0.orZero
import uistate.UiState
import dh0.DptFeedbackState
import eh0.DptFeedbackForm
import fm0.viewModelScope
import jk.Result
import lm.AcademyNavigation
import ng.Analytics
import ov.SubmitFeedbackRequest
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import sv.FeedbackRepository
import ye0.BririRoEvents
import zl0.launch
import zm.UuidGenerator

class DptFeedbackViewModel(
    private val feedbackRepository: FeedbackRepository,
    private val uuidGenerator: UuidGenerator,
    private val bririRoEvents: BririRoEvents,
    private val savedStateHandle: SavedStateHandle,
    appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<UiState>() {
    /**
     * A missing navigation argument gives an empty string here and for sessionGroup, and that
     * empty value is what goes into the request.
     */
    private val sessionId: String = savedStateHandle["workout_session_id"] ?: ""
    private val sessionGroup: String = savedStateHandle["workout_session_group"] ?: ""
    private val patientId: Int = appSharedPreferences.getPatientId()

    override fun initialState(): UiState {
        return DptFeedbackState()
    }

    fun onSubmitButtonClick(onSuccessBroadcast: () -> Unit) {
        val currentDetails = (state.value as DptFeedbackState).details

        // The form built from the current inputs carries the isValid flag that gates submission
        // below.
        val validatedState =
            DptFeedbackForm(
                easeRating = currentDetails.easeRatingInput,
                painRating = currentDetails.painRatingInput,
                intensity = currentDetails.intensityInput,
                reasons = currentDetails.reasonsInput,
                comment = currentDetails.commentInput,
            )

        val newState =
            (state.value as DptFeedbackState).copy(
                details = validatedState,
            )
        // The state is saved before the validity check, so a rejected form is kept under this key
        // as well as a valid one.
        savedStateHandle["savedDptFeedbackState"] = newState
        updateState(newState)

        if (!validatedState.isValid) {
            return // Don't submit if validation fails
        }

        viewModelScope.launch {
            // The details are read again from state inside the coroutine. This is the form just
            // stored, unless the state changed before the coroutine ran.
            val form = (state.value as DptFeedbackState).details
            val result =
                feedbackRepository.submitFeedback(
                    SubmitFeedbackRequest(
                        id = uuidGenerator.generate(),
                        patientId = patientId,
                        sessionId = sessionId,
                        sessionGroup = sessionGroup,
                        ease = form.easeRating.orZero(),
                        pain = form.painRating.orZero(),
                        intensity = form.intensity,
                        reasons = form.reasons.filter { it.selected },
                        comment = form.comment,
                    ),
                )

            // Each failed submit adds one to the counter, for example 0 becomes 1 on the first
            // failure. The updated count is persisted under the same key, and no navigation
            // happens.
            if (result is Result.Failure) {
                val state =
                    (state.value as DptFeedbackState).copy(
                        failureCount = (state.value as DptFeedbackState).failureCount + 1,
                    )
                savedStateHandle["savedDptFeedbackState"] = state
                updateState(state)
            }

            // The callback runs first, then the analytics event, then navigation. A result that is
            // neither Failure nor Success changes nothing.
            if (result is Result.Success) {
                onSuccessBroadcast()
                Analytics.track(bririRoEvents.analytics, "MA_go_feedback_submit", "Sword Go")
                navigateTo(AcademyNavigation.Default)
            }
        }
    }
}
