/*
 * Groups several unrelated zero-argument screen actions into one function-reference type; invoke
 * switches on kind and casts the bound receiver to the view model that kind requires. Constructors
 * only supply reflective metadata, so behaviour depends on kind alone. The actions cover showing
 * the break screen, opening an exercise tutorial from a paused session, hiding a toast, clearing
 * eligibility, jumping the calendar to the current month, submitting session feedback, stepping a
 * walkthrough back and requesting trainer permission.
 */
package dawn.onboarding.ui

import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import app.cbt.msat.CbtSessionMsatUiState
import app.cbt.msat.CbtSessionMsatViewModel
import app.enrollment.ui3.TrainerInfoViewModel
import app.home.viewmodel.HomeViewModel
import app.inject2.IntroViewModel
import app.navigation18.NavDirection
import app.navigation.toNavDirection
import app.lorralia.model.LorraLiaSessionStep
import app.lorralia.session.LorraLiaSessionViewModel
import app.navigation17.LorraLiaTutorialScreen
import app.signup.eligibility.SignupViewModel
import app.walkthrough.WalkthroughViewModel
import com.talratix.guarda.domain.session.BloomSessionType
import java.util.Calendar
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/** Bound no-argument screen callbacks; [kind] selects the target. */
class SessionCallbacks : FunctionReferenceImpl, () -> Any? {
    /**
     * Values 0 to 6 have their own branch; any other value runs the trainer permission branch.
     */
    val kind: Int

    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, boundReceiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Kinds 4, 5 and 6 get home, feedback and walkthrough metadata; every other kind is described
     * as IntroViewModel.onHideToast.
     */
    constructor(boundReceiver: Any?, kind: Int) : super(
        0,
        boundReceiver,
        when (kind) {
            4 -> HomeViewModel::class.java
            5 -> CbtSessionMsatViewModel::class.java
            6 -> WalkthroughViewModel::class.java
            else -> IntroViewModel::class.java
        },
        when (kind) {
            4 -> "onMonthlyViewClick"
            5 -> "onSubmitClick"
            6 -> "onWalkthroughCardBackButtonClick"
            else -> "onHideToast"
        },
        when (kind) {
            4 -> "onMonthlyViewClick()V"
            5 -> "onSubmitClick()V"
            6 -> "onWalkthroughCardBackButtonClick()V"
            else -> "onHideToast()V"
        },
        0,
    ) {
        this.kind = kind
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val stateHolder = (receiver as DawnOnboardingViewModel).stateHolder
                // Copies the state with the break screen flag raised and all other fields kept.
                stateHolder.value.value = stateHolder.value.value.copy(
                    isToShowBreakScreen = true
                )
                Unit
            }
            1 -> {
                val viewModel = receiver as LorraLiaSessionViewModel
                // The session is paused first, so a step that is neither exercise nor rest still
                // leaves it paused, with no navigation.
                viewModel.pauseSession(false)
                val currentState = viewModel.state.value
                var navigationData = currentState.currentStep
                // For a rest step, the next entry in sessionSteps must exist and be an Exercise;
                // otherwise the index lookup or the cast below throws.
                if (navigationData !is LorraLiaSessionStep.Exercise) {
                    if (navigationData !is LorraLiaSessionStep.Rest) {
                        return Unit
                    }
                    // During a rest the tutorial is for the upcoming exercise.
                    navigationData = currentState.sessionSteps[currentState.currentSessionStepIndex + 1]
                }
                val bloomTracker = viewModel.bloomTracker
                val config = (navigationData as LorraLiaSessionStep.Exercise).config
                // Watching instructions is tracked as a no-pod session with the exercise's level
                // code, then the tutorial opens under that exercise code's name.
                bloomTracker.trackWatchInstructions(
                    sessionType = BloomSessionType.NO_POD,
                    levelCode = config.levelCode
                )
                viewModel.navigateTo(
                    LorraLiaTutorialScreen(config.exerciseCode.name).toNavDirection()
                )
                Unit
            }
            2 -> {
                val stateHolder = (receiver as IntroViewModel).state
                val state = stateHolder.value.value
                // A null toast config stays null; otherwise only its visibility is switched off.
                stateHolder.value.value = state.copy(
                    toastDataConfig = state.toastDataConfig?.copy(isVisible = false)
                )
                Unit
            }
            3 -> {
                val stateHolder = (receiver as SignupViewModel).state
                stateHolder.value.value = stateHolder.value.value.copy(
                    eligibilityUi = null
                )
                Unit
            }
            4 -> {
                val viewModel = receiver as HomeViewModel
                viewModel.homeEvents.analytics.logEventWithDefaults(
                    eventName = "MA_monthly_calendar_button",
                    screenName = "Calendar"
                )
                // Uses the current month and year from the default calendar; Calendar.MONTH is
                // zero-based, so a date in March gives mm 2.
                val customCalendarMonth = Calendar.getInstance()
                val mm = customCalendarMonth.get(Calendar.MONTH)
                val yyyy = customCalendarMonth.get(Calendar.YEAR)
                viewModel.homeViewState.setCalendarMonth(mm, yyyy)
                Unit
            }
            5 -> {
                val viewModel = receiver as CbtSessionMsatViewModel
                // With rating 0 nothing is submitted; the state is rebuilt with the same data and
                // true as its second argument.
                if (viewModel.state.value.cbtSessionMsatData.feedbackRating == 0) {
                    val stateHolder = viewModel.state
                    stateHolder.value.value = CbtSessionMsatUiState(
                        stateHolder.value.value.cbtSessionMsatData,
                        true
                    )
                } else {
                    // Submission runs in fireAndForgetScope and is not awaited; the analytics
                    // event and the activity finish with result 1002 and feedback_submitted true
                    // follow immediately.
                    viewModel.fireAndForgetScope.launch {
                        viewModel.submitMsatFeedback()
                    }
                    // A missing session id is logged as an empty string.
                    val sessionId = viewModel.sessionId ?: ""
                    viewModel.cbtEvents.analytics.logEvent(
                        "MA_mind_session_msat_submit",
                        "Mind Program",
                        mapOf("session_id" to sessionId),
                        "MA_mind_session_msat_submit",
                        AnalyticsTracker.defaultProviders
                    )
                    viewModel.navigateTo(
                        NavDirection.FinishActivityWithResultDirection(
                            1002,
                            listOf("feedback_submitted" to true)
                        )
                    )
                }
                Unit
            }
            6 -> {
                val viewModel = receiver as WalkthroughViewModel
                val currentStep = viewModel.currentStep
                // At step 0 nothing happens; otherwise the viewed event fires before the index
                // drops by one (for example 2 to 1), and the opened event fires after it.
                if (currentStep.intValue != 0) {
                    val previousStep = currentStep.intValue - 1
                    val walkthroughEvents = viewModel.events
                    viewModel.emitState(
                        shouldWrapUnfoldingEvents = false,
                        eventBlock = walkthroughEvents.onStepViewed
                    )
                    viewModel.currentStep.intValue = previousStep
                    viewModel.emitState(
                        shouldWrapUnfoldingEvents = false,
                        eventBlock = walkthroughEvents.onStepOpened
                    )
                }
                Unit
            }
            else -> {
                val viewModel = receiver as TrainerInfoViewModel
                // Permission is requested only while the bottom sheet is visible and the
                // permission flow is enabled, launched in the view model scope.
                if (viewModel.state.value.isBottomSheetVisible && viewModel.trainerPermissionFlowRepository.isEnabled()) {
                    viewModel.viewModelScope.launch {
                        viewModel.requestTrainerPermission()
                    }
                }
                Unit
            }
        }
    }
}
