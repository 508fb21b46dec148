/*
 * Holds a workout feedback questionnaire's state, copies every change into the SavedStateHandle
 * through updateFeedback, and loads the workout session once to mark demo sessions and fill
 * analytics fields. Submitting validates the answers and stores the result for the screen. Only
 * when every check passes does it send the answers through the repository on a separate scope and
 * log success or failure. showFeedbackDialog builds the navigation to the session result, sending
 * it through an introduction screen first when the flags allow.
 */
package app.workout.feedback

import com.talratix.guarda.R
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics5.ActivityAnalytics
import app.ext.firstResult
import app.featureflags.MoveRemoteFeatureToggle
import app.flags.FeatureToggles
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.preferences2.MemberPreferences
import app.questionnaire.isReady
import app.result.Result2 as DataResult
import app.navigation12.BaseStateViewModel
import app.workout.session.WorkoutResult
import com.talratix.guarda.domain.SessionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moments.FeedbackRepository
import moments.GetWorkoutSessionDetailUseCase
import moments.MovePreferencesDependencies
import questionnaire2.MoveQuestionnaireData
import questionnaire2.MoveQuestionnaireValidation
import wearable.connection.WearableConnectionManager

class MoveFeedbackViewModel(
    private val feedbackRepository: FeedbackRepository,
    private val sessionRepository: GetWorkoutSessionDetailUseCase,
    private val localRepository: MovePreferencesDependencies,
    internal val analytics: ActivityAnalytics,
    private val fireAndForgetScope: CoroutineScope,
    private val savedStateHandle: SavedStateHandle,
    private val lokiConfigs: FeatureToggles,
    private val remoteFeatureToggle: MoveRemoteFeatureToggle,
    private val appSharedPreferences: MemberPreferences,
    internal val wearableConnectionManager: WearableConnectionManager,
) : BaseStateViewModel<MoveFeedbackUiState>() {

    /**
     * Stays null until the session loads successfully; analytics reads it through safe calls, so
     * events without it carry null fields, an empty workout type and false flags.
     */
    internal var workoutResult: WorkoutResult? = null
        private set

    private val workoutSessionId: String =
        savedStateHandle.get<String>("workout_feedback_id").orEmpty()

    init {
        // Restoring the saved state comes first, so answers kept across recreation are in place
        // before the session load overwrites only the demo fields.
        updateFeedback {
            savedStateHandle.get<MoveFeedbackUiState>("savedFeedbackState") ?: MoveFeedbackUiState()
        }
        viewModelScope.launch {
            // Only the first result of the session stream is used; on failure workoutResult stays
            // null, yet the open event below is still logged.
            val result = sessionRepository.observeSession(workoutSessionId).firstResult()
            if (result is DataResult.Success) {
                val session = result.data
                workoutResult = session
                updateFeedback {
                    copy(
                        isDemo = session.isDemo,
                        isDemoNewActivation = session.isDemo &&
                            remoteFeatureToggle.isThirtySecondRestOnTracksEnabled()
                    )
                }
            }
            analytics.logActivityFeedback(
                activityName = workoutResult?.activityLabel,
                activityMode = workoutResult?.sessionMode,
                workoutType = workoutResult?.workout?.key.orEmpty(),
                protocolId = workoutResult?.protocolItemId,
                workoutName = workoutResult?.workout?.name,
                workoutSessionId = workoutResult?.sessionId,
                outcome = "action_open",
                isEdited = !workoutResult?.editReason.isNullOrBlank(),
                isWuParticipant = wearableConnectionManager.isWearableConnected(),
                isUnplannedWorkout = workoutResult?.isUnplanned == true,
            )
        }
    }

    fun showFeedbackDialog() {
        // The rating is nullable, so with no rating chosen the text passed is null's toString
        // rather than a number; a rating of 7 becomes "7".
        val rate = getSubmissionDetails().rating.toString()
        val sessionSource = SessionSource.PRESCRIBED
        val arguments = listOf(
            "workout_id" to workoutSessionId,
            "is_new" to true.toString(),
            "rate" to rate,
            "workout_type" to sessionSource.id,
        )
        val transition = PageTransition.SlideInFromRightFadedTransition
        // The session's result, its values as the link's queries (the destination's arguments).
        var direction = NavDirection.NavigateToActivityDirection(
            hostResource = 2131960286,
            queries = arguments,
            animationType = transition,
        )
        // The introduction screen is shown first and then continues to the session's result
        if (
            lokiConfigs.isReady() &&
            !appSharedPreferences.isMoveLokiIntroductionShown &&
            lokiConfigs.isPhoenixBilateralEnabled() &&
            state.value.isDemo.not()
        ) {
            // The session result's direction is kept as the redirect, so the introduction leads on
            // to it.
            direction = NavDirection.NavigateToActivityDirection(
                hostResource = R.string.loki_introduction,
                flags = 1073741824,
                animationType = transition,
                redirect = direction,
            )
        }

        // This receives the plain result direction, or the introduction wrapping it when the flags
        // are ready, bilateral is enabled, the introduction was not shown and the session is not a
        // demo.
        navigateTo(direction)
    }

    fun getSubmissionDetails(): MoveQuestionnaireData = state.value.questionnaireData

    fun updateFeedback(
        update: MoveFeedbackUiState.() -> MoveFeedbackUiState,
    ) {
        // The lambda runs on the current state value, and the new state is written to the saved
        // key that init restores before it is published.
        val newState = state.value.update()
        savedStateHandle["savedFeedbackState"] = newState
        updateState { newState }
    }

    /**
     * The default rating is read when the call is made, and a missing rating becomes 0; the
     * answers that are sent are read again inside the coroutine.
     */
    fun submitFeedback(rating: Int = getSubmissionDetails().rating ?: 0) {
        // The answers are checked first: the challenge, a rating, and reasons for a low one (below 5, as
        // QuestionnaireData counts it). The checks are kept for the screen, and only valid answers are sent.
        val data = getSubmissionDetails()
        // Example: rating 3 with no reasons fails areRatingReasonsValid; rating 3 with a reason, a
        // rating of 5 or more, or no rating (treated as 5) passes it.
        val validation = MoveQuestionnaireValidation(
            isChallengeSliderValid = data.hasChallenge,
            isQualityRatingValid = data.hasRating,
            areRatingReasonsValid = (data.rating ?: 5) >= 5 || !data.noReasons,
            submitAttempted = true,
        )
        // The validation is stored before the early return, so failed checks reach the screen even
        // though nothing is sent.
        updateFeedback { copy(questionnaireValidation = validation) }
        if (!validation.allValid) return
        // Launched in the injected scope rather than viewModelScope, so the request lives as long
        // as that scope does, not as long as the view model.
        fireAndForgetScope.launch {
            val currentState = state.value
            val submitResult = feedbackRepository.submitFeedback(
                workoutId = workoutSessionId,
                rating = rating,
                selectedReasons = currentState.questionnaireData.selectedReasons.map { it.reason },
                challengeSentiment = currentState.questionnaireData.challenge,
                otherText = currentState.questionnaireData.otherText.trim(),
            )
            // Success and ErrorResult each log one outcome; a result of any other type logs
            // nothing.
            if (submitResult is DataResult.Success) {
                trackSubmissionResult(
                    viewModel = this@MoveFeedbackViewModel,
                    analytics = analytics,
                    success = true
                )
            }
            if (submitResult is DataResult.ErrorResult) {
                trackSubmissionResult(
                    viewModel = this@MoveFeedbackViewModel,
                    analytics = analytics,
                    success = false
                )
            }
        }
    }

    override val uiState: MoveFeedbackUiState get() = MoveFeedbackUiState()

    private companion object {
        // Takes the view model explicitly because the companion has no instance; it logs the open
        // event's fields with the outcome chosen by success.
        fun trackSubmissionResult(
            viewModel: MoveFeedbackViewModel,
            analytics: ActivityAnalytics,
            success: Boolean,
        ) {
            analytics.logActivityFeedback(
                activityName = viewModel.workoutResult?.activityLabel,
                activityMode = viewModel.workoutResult?.sessionMode,
                workoutType = viewModel.workoutResult?.workout?.key.orEmpty(),
                protocolId = viewModel.workoutResult?.protocolItemId,
                workoutName = viewModel.workoutResult?.workout?.name,
                workoutSessionId = viewModel.workoutResult?.sessionId,
                outcome = if (success) "submission_successful" else "submission_not_detected",
                isEdited = !viewModel.workoutResult?.editReason.isNullOrBlank(),
                isWuParticipant = viewModel.wearableConnectionManager.isWearableConnected(),
                isUnplannedWorkout = viewModel.workoutResult?.isUnplanned == true,
            )
        }
    }
}
