/*
 * Runs a two-question feedback form: it seeds both questions with yes/no options, tracks loading
 * and rating data, submits the answers and closes the form. On submit, a rating and two booleans
 * are built from the current state. Success logs an event, calls the caller's callback and goes
 * back, while an error advances the step. Going back clears the preference that makes the form
 * show, then either returns a result or closes, depending on a saved-state flag.
 */
package com.talratix.guarda.dashboard.oncall.ui.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import answers.AnswerGroup
import answers.AnswerOption
import base.BaseViewModel
import booleans.orFalse
import com.talratix.guarda.R
import dagger.hilt.android.lifecycle.HiltViewModel
import feedback.FeedbackRequest
import feedback.CysaRexData
import feedbackdata.FeedbackEvents
import feedbackdata.FeedbackRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.AcademyNavigation
import oncallanalytics.OnCallEvents
import cysarex.CysaRexState
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2 as Result
import uistate.UiState

@HiltViewModel
class CysaRexViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val feedbackRepository: FeedbackRepository,
    private val feedbackEvents: FeedbackEvents,
    private val onCallEvents: OnCallEvents,
    private val appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<UiState>() {

    /**
     * Runs during construction and reads state.value, so it relies on the base class already
     * holding the CysaRexState from initialState. Only questionA is marked enabled here.
     */
    init {
        // Both questions offer a yes/no answer
        setState(
            (state.value as CysaRexState).copy(
                questionA = AnswerGroup(
                    answers = listOf(
                        AnswerOption(
                            key = "yes_answer_key",
                            title = R.string.answer_yes,
                        ),
                        AnswerOption(
                            key = "no_answer_key",
                            title = R.string.answer_no,
                        ),
                    ),
                    isEnabled = true,
                ),
                questionB = AnswerGroup(
                    answers = listOf(
                        AnswerOption(
                            key = "yes_answer_key",
                            title = R.string.answer_yes,
                        ),
                        AnswerOption(
                            key = "no_answer_key",
                            title = R.string.answer_no,
                        ),
                    ),
                ),
            ),
        )
    }

    /**
     * A missing key gives false through orFalse, so the default exit from onBackClick is Close.
     */
    private val cameFromPendingAction =
        savedStateHandle.get<Boolean>("came_from_pending_action").orFalse()

    override fun initialState(): UiState = CysaRexState()

    fun hideLoading() =
        setState(
            (state.value as CysaRexState).copy(
                isPageLoading = false,
            ),
        )

    fun onShareFeedbackButtonClick(onSuccessBroadcast: () -> Unit) {
        with(state.value as CysaRexState) {
            setState(this.copy(isLoading = true))
            // An answer counts as yes only when its key equals the yes key. No selection, or the
            // no option, gives false, so a null selectedAnswerA means symptomsImproved is false.
            val feedback = FeedbackRequest(
                rating = feedbackData.rating,
                symptomsImproved = selectedAnswerA?.key == "yes_answer_key",
                experienceImproved = selectedAnswerB?.key == "yes_answer_key",
            )
            viewModelScope.launch {
                val result = feedbackRepository.submitFeedback(feedback)
                if (result is Result.ErrorResult) {
                    // Copies the snapshot taken before isLoading was set, so the step grows by one
                    // from that snapshot, for example from 2 to 3, and loading ends.
                    setState(this@with.copy(step = this@with.step + 1, isLoading = false))
                }
                if (result is Result.Success) {
                    onCallEvents.analytics.logEvent(
                        name = "MA_on_call_feedback_submit",
                        tag = "On-Call",
                    )
                    // Order matters: the state is updated first, then the caller's callback runs,
                    // then onBackClick navigates away and clears showCysaRex.
                    setState(this@with.copy(isLoading = false))
                    onSuccessBroadcast.invoke()
                    onBackClick()
                }
            }
        }
    }

    fun onBackClick() {
        appSharedPreferences.showCysaRex = false
        if (cameFromPendingAction) {
            navigateTo(AcademyNavigation.ResultNavigation(1005))
        } else {
            navigateTo(AcademyNavigation.Close)
        }
    }

    fun updateFeedbackData(feedbackData: CysaRexData) =
        setState((state.value as CysaRexState).copy(feedbackData = feedbackData))
}
