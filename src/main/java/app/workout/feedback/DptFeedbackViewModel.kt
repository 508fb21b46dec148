/*
 * Holds the state of the questionnaire shown after a workout session and turns a valid submission
 * into a navigation step. The session arguments are read once from the SavedStateHandle, and the
 * questionnaire is seeded when the view model is built. Every state change goes through
 * updateState, which keeps the saved-state copy and the live state in step. onSubmitButtonClick
 * validates the answers, builds a SessionFeedback and awaits the submitter. On success it picks
 * one of three routes: the streak screen, the renravo dialog direction, or navigateAfterFeedback.
 * The isSubmitting flag stops a second submit from starting while one is running or after one has
 * succeeded.
 */
package app.workout.feedback

import app.analytics6.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.R
import com.talratix.guarda.domain.engagement.ActivationExperienceType
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.domain.renravo.RenravoStatusAvailability
import com.talratix.guarda.domain.streaks.StreaksInfo
import com.talratix.guarda.workout.result.ui.feedback.uimodels.LowQualityReason
import app.result.Result2 as Result
import app.bririro.analytics.BririRoEvents
import kotlinx.coroutines.launch
import app.links.buildQueryParams
import app.links.createDialog
import app.feedback.SessionFeedback
import app.navigation18.NavDirection.FinishActivity
import app.navigation18.NavDirection.NavigateToActivityDirection
import app.navigation18.NavDirection.NavigateToActivityDirection.Companion.copyWithCloseActivity
import app.navigation18.PageTransition
import app.preferences2.MemberPreferences
import app.preferences2.RenravoPreferences
import questionnaire2.QuestionnaireData
import questionnaire2.QuestionnaireValidation
import extensions.orZero
import app.reminders.FeedbackSubmitter
import app.ext.toJson
import session.GoNavigation
import streaks.StreaksRepository
import app.ui.streak.createStreakItem
import timing.Stopwatch
import utils.UuidGenerator

/**
 * Backs the feedback questionnaire shown after a workout session. Missing session id, group or
 * type arguments become empty strings. The streak and reassessment-event use cases that the loads'
 * R8-split continuations read are not taken: those continuations are left out, the loads empty.
 */
class DptFeedbackViewModel(
    private val submitFeedback: FeedbackSubmitter,
    private val uuidGenerator: UuidGenerator,
    private val bririRoEvents: BririRoEvents,
    private val savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: MemberPreferences,
    private val renravoPreferences: RenravoPreferences,
    private val streaksRepository: StreaksRepository
) : BaseStateViewModel<DptFeedbackUiState>() {

    private val workoutSessionId = savedStateHandle.get<String>("workout_session_id") ?: ""
    private val workoutSessionGroup = savedStateHandle.get<String>("workout_session_group") ?: ""
    private val workoutSessionType = savedStateHandle.get<String>("workout_session_type") ?: ""
    /**
     * Kotlin's String?.toBoolean() is true only for "true" in any letter case, so a missing or
     * other value makes this a non-CV session.
     */
    private val isCvSession = savedStateHandle.get<String>("workout_session_is_cv").toBoolean()
    private val sessionIndex =
        appSharedPreferences.sessionIndex

    /**
     * Read only after a successful submit: a value whose pages list is non-empty sends the user to
     * the streak screen instead of the other routes.
     */
    private var streakInfo: StreaksInfo? = null

    /**
     * Started in init, so the time-to-fill that trackSubmitClick reports for CV sessions counts
     * from when the view model was created.
     */
    private val stopwatch = Stopwatch()

    /**
     * Set just before the submit coroutine starts and cleared only when the result isn't a
     * Success, so clicks during a request or after a success are ignored.
     */
    private var isSubmitting = false

    /**
     * Each read builds a new default DptFeedbackUiState, so it never reflects changes made through
     * updateState.
     */
    override val uiState: DptFeedbackUiState get() {
        return DptFeedbackUiState()
    }

    init {
        // CV sessions hide the low-quality toggles, which matches the validation step that treats
        // reasons as valid for CV sessions.
        updateState(
            state.value.copy(
                questionnaireData = if (isCvSession) {
                    QuestionnaireData(
                        shouldShowToggles = false
                    )
                } else {
                    QuestionnaireData()
                }
            )
        )
        bririRoEvents.trackSessionFeedbackViewed()
        stopwatch.start()

        // Only the exact string "default_session" takes this branch; any other type, including the
        // empty fallback, runs loadDefault instead.
        if (workoutSessionType == "default_session") {
            viewModelScope.launch {
                loadStreak()
            }
            // Default sessions start with the "other" reason preselected
            val updatedToggles = state.value.questionnaireData.toggles.map {
                it.copy(
                    selected = it.id == LowQualityReason.OTHER
                )
            }
            val updatedQuestionnaireData =
                state.value.questionnaireData.copy(toggles = updatedToggles)
            // This builds on the state written by the first updateState above, so the CV toggle
            // setting is kept.
            updateState(state.value.copy(questionnaireData = updatedQuestionnaireData))


            viewModelScope.launch {
                loadSessionSync()
            }
        } else {
            viewModelScope.launch {
                loadDefault()
            }
        }
    }

    /**
     * The value is written to the handle first under "savedDptFeedbackState". DptFeedbackUiState
     * must be a type SavedStateHandle accepts, or this assignment throws.
     */
    private fun updateState(newState: DptFeedbackUiState) {
        savedStateHandle["savedDptFeedbackState"] = newState
        state.value = newState
    }

    /** The screen's answers, kept as the state's questionnaire. */
    fun updateQuestionnaireData(questionnaireData: QuestionnaireData) {
        updateState(state.value.copy(questionnaireData = questionnaireData))
    }

    /** The screen's validation flags, kept as the state's. */
    fun updateQuestionnaireValidation(questionnaireValidation: QuestionnaireValidation) {
        updateState(state.value.copy(questionnaireValidation = questionnaireValidation))
    }

    /**
     * Every successful submit path calls this exactly once: the streak branch, the renravo branch,
     * and navigateAfterFeedback.
     */
    private fun trackSubmitClick() {
        if (isCvSession) {
            val time = stopwatch.elapsedMs()
            bririRoEvents.trackSessionFeedbackProvided(timeTakenToFill = time)
        }
        bririRoEvents.analytics.logEvent(
            "MA_go_feedback_submit",
            "Sword Go",
            eventName = "MA_go_feedback_submit",
            providers = AnalyticsTracker.trackProviders
        )
    }

    private suspend fun loadStreak() {
    }

    private suspend fun loadSessionSync() {
    }

    private suspend fun loadDefault() {
    }

    fun onSubmitButtonClick(onSuccessBroadcast: () -> Unit) {
        // Also blocks resubmission after a success, because the flag is reset only on failure.
        if (isSubmitting) {
            return
        }
        val currentState = state.value
        // For CV sessions areLowQualityReasonsValid is true whatever the toggles hold; the other
        // four flags come straight from the questionnaire.
        val validation = QuestionnaireValidation(
            isPainSliderValid = currentState.questionnaireData.hasPainReport,
            isFatigueSliderValid = currentState.questionnaireData.hasFatigueReport,
            isQualityRatingValid = currentState.questionnaireData.hasQuality,
            areLowQualityReasonsValid = isCvSession || currentState.questionnaireData.areReasonsValid,
            isFeedbackTextValid = currentState.questionnaireData.isFeedbackTextValid
        )
        // The validation is stored before the early return, so the screen can flag invalid fields
        // even when submission stops here.
        updateState(currentState.copy(questionnaireValidation = validation))

        if (!validation.allValid) {
            return
        }

        // Set before launch, so a second tap while the request is in flight returns at the guard.
        isSubmitting = true
        viewModelScope.launch {
            val data = state.value.questionnaireData
            val feedback = SessionFeedback(
                uuid = uuidGenerator.generate(),
                patientId = appSharedPreferences.userId,
                sessionId = workoutSessionId,
                sessionGroup = workoutSessionGroup,
                pain = data.painReport.orZero(),
                fatigue = data.fatigueReport.orZero(),
                quality = data.quality,
                toggles = ArrayList(data.toggles.filter { it.selected }),
                feedbackText = data.feedbackText,
            )

            val result = submitFeedback.submitFeedback(feedback)

            // Only ErrorResult raises errorCount. Any other non-Success result still ends the
            // attempt below without counting.
            if (result is Result.ErrorResult) {
                updateState(state.value.copy(errorCount = state.value.errorCount + 1))
            }

            if (result !is Result.Success) {
                // Clearing the flag lets the user retry; the answers stay as they were.
                isSubmitting = false
                return@launch
            }

            // Runs only after a Success, and before any navigation is chosen.
            onSuccessBroadcast()
            val miniToken = renravoPreferences.zenraLorToken.get()
            // A non-empty mini renravo token leads to the renravo dialog direction. An
            // empty token gives null.
            val closeActivity = if (miniToken.isNotEmpty()) {
                val entryPoint = if (isCvSession) {
                    RenravoEntryPoint.CV_SESSION_FLOW
                } else {
                    RenravoEntryPoint.GO_SESSION_FLOW
                }
                // CV sessions pass the GoNavigation direction, with closeActivity false, as a JSON
                // redirect. Go sessions pass no redirect.
                val origin = if (isCvSession) {
                    toJson(GoNavigation.direction.copyWithCloseActivity(toCloseActivity = false))
                } else {
                    null
                }
                val extraParams = buildQueryParams(
                    token = miniToken,
                    status = RenravoStatusAvailability.AVAILABLE.value,
                    entryPoint = entryPoint.id,
                    redirect = origin
                )
                createDialog(extraParams, false)
            } else {
                null
            }

            // Routes, traced: pages with a token give the streak screen, backed by the renravo
            // direction. Pages with no token give the streak screen backed by
            // GoNavigation.direction for CV, or null otherwise. No pages with a token gives the
            // renravo direction. No pages and no token go to navigateAfterFeedback.
            val streak = streakInfo
            // Streak pages take precedence. The renravo direction is passed on with
            // closeActivity set to true. CV sessions without a token pass GoNavigation.direction
            // instead.
            if (streak?.pages?.isNotEmpty() == true) {
                val reevaluationCloseActivity = if (closeActivity != null) {
                    closeActivity.copyWithCloseActivity(toCloseActivity = true)
                } else if (isCvSession) {
                    GoNavigation.direction
                } else {
                    null
                }
                navigateTo(
                    createStreakItem(
                        streak,
                        backDirection = reevaluationCloseActivity,
                    )
                )
                trackSubmitClick()
            } else if (closeActivity == null) {
                navigateAfterFeedback()
            } else {
                navigateTo(
                    closeActivity
                )
                trackSubmitClick()
            }
        }
    }

    /**
     * Non-default sessions always finish the activity. Default sessions finish only when the
     * activation experience is AFTER_ENROLLMENT. Otherwise they open the plan (the member's dashboard:
     * no plan destination stands in the tree), closing this activity.
     */
    private fun navigateAfterFeedback() {
        trackSubmitClick()
        if (workoutSessionType != "default_session") {
            navigateTo(FinishActivity)
            return
        }

        // Compared with the enum's stored value. Any other stored value opens the dashboard.
        if (appSharedPreferences.activationExperience == ActivationExperienceType.AFTER_ENROLLMENT.value) {
            navigateTo(FinishActivity)
        } else {
            navigateTo(
                NavigateToActivityDirection(
                    hostResource = R.string.deeplink_host_dashboard,
                    toCloseActivity = true,
                    animationType = PageTransition.SlideInFromBottomTransition
                )
            )
        }
    }
}
