/*
 * Groups several unrelated zero-argument screen actions into one Kotlin function-reference type.
 * Its invoke switches on kind and casts the bound receiver to the view model that kind expects.
 * Constructors only fill in the reflective metadata (owner class, name, signature) passed to
 * FunctionReferenceImpl, and behaviour comes from kind alone, so a mismatched receiver throws
 * ClassCastException on invoke. The branches cover the payment toast, plan summary, pause sheet,
 * countdown restarts, intro confirmation, eligibility reset, walkthrough advance and a delayed
 * game step.
 */
package dawn.onboarding.ui

import app.bloom.session.BloomSessionViewModel
import app.navigation6.NavDestinations
import app.game.viewmodel.GameViewModel
import app.inject2.IntroViewModel
import app.lorralia.session.LorraLiaSessionViewModel
import app.plan.ui.OnboardingViewModel
import app.signup.eligibility.SignupViewModel
import app.ui.components4.ToastDataConfig
import app.walkthrough.WalkthroughViewModel
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.no.pod.ui.session.model.LorraLiaSessionState
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound no-argument screen callbacks; [kind] selects the target. */
class OnboardingCallbacks : FunctionReferenceImpl, () -> Any? {
    /**
     * Selects the branch in invoke: 0 to 6 map to specific receivers, and any other value, such as
     * 7, falls through to the GameViewModel branch.
     */
    val kind: Int

    /**
     * General constructor: passes all reference metadata through unchanged and stores kind as
     * given.
     */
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
     * Kind 6 is described as the walkthrough next-button handler and every other kind as
     * IntroViewModel.onUnderstandButtonClick, though invoke still dispatches on kind alone.
     */
    constructor(boundReceiver: Any?, kind: Int) : super(
        0,
        boundReceiver,
        if (kind == 6) WalkthroughViewModel::class.java else IntroViewModel::class.java,
        if (kind == 6) "onWalkthroughCardNextButtonClick" else "onUnderstandButtonClick",
        if (kind == 6) "onWalkthroughCardNextButtonClick()V" else "onUnderstandButtonClick()V",
        0,
    ) {
        this.kind = kind
    }

    /**
     * Always sets kind 7, which reaches the else branch of invoke.
     */
    constructor(viewModel: GameViewModel) : super(
        0,
        viewModel,
        GameViewModel::class.java,
        "onStrengthContractionStarted",
        "onStrengthContractionStarted()V",
        0,
    ) {
        kind = 7
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Writes a copy of the current state so only the toast field changes; the toast
                // auto-dismisses and offers a dismiss button.
                val stateHolder = (receiver as DawnOnboardingViewModel).stateHolder
                stateHolder.value.value = stateHolder.value.value.copy(
                    toastDataConfig = ToastDataConfig(
                        toastMessageRes = 2131958848,
                        shouldAutoDismiss = true,
                        showDismissButton = true,
                    ),
                )
                Unit
            }
            1 -> {
                val viewModel = receiver as OnboardingViewModel
                val onboardingEvents = viewModel.onboardingEvents
                // The step is recorded before navigating to the calendar destination.
                onboardingEvents.trackStepSubmitted(
                    stepTitle = "plan_summary",
                    stepName = "personalized_plan",
                    question = "Personalized Plan",
                    step = 1,
                    stepSkipped = false,
                )
                viewModel.navigateTo(NavDestinations.calendarDestination)
                Unit
            }
            2 -> {
                val viewModel = receiver as BloomSessionViewModel
                viewModel.navigateTo(SessionDestinations.pauseSheet)
                Unit
            }
            3 -> {
                val viewModel = receiver as LorraLiaSessionViewModel
                val currentState = viewModel.state.value.sessionState
                // Only a canceled countdown or a UI-less pause starts a new countdown, passing an
                // action that finishes or resumes the session; any other state is ignored.
                when (currentState) {
                    LorraLiaSessionState.COUNTDOWN_CANCELED -> viewModel.startCountdown {
                        viewModel.finishSession(false)
                    }
                    LorraLiaSessionState.PAUSED_NO_UI -> viewModel.startCountdown {
                        viewModel.resumeSession()
                    }
                    else -> Unit
                }
                Unit
            }
            4 -> {
                val viewModel = receiver as IntroViewModel
                viewModel.ensureSegmentKeyInitialized(
                    action = { viewModel.confirmUnderstanding() },
                )
                Unit
            }
            5 -> {
                val stateHolder = (receiver as SignupViewModel).stateHolder
                stateHolder.value.value = stateHolder.value.value.copy(
                    eligibilityUi = null
                )
                Unit
            }
            6 -> {
                val viewModel = receiver as WalkthroughViewModel
                val currentStep = viewModel.currentStep
                val walkthroughEvents = viewModel.events
                // On the last step the hint is dismissed and the finished event is emitted, with
                // no index change; with 3 steps, for example, lastIndex is 2.
                if (currentStep.intValue == viewModel.steps.value.lastIndex) {
                    viewModel.dismissHint()
                    viewModel.emitState(
                        shouldWrapUnfoldingEvents = false,
                        eventBlock = walkthroughEvents.onFinished
                    )
                } else {
                    val nextStep = currentStep.intValue + 1
                    // The viewed event is emitted while currentStep still holds the old index and
                    // the opened event after it moves, for example from 1 to 2.
                    viewModel.emitState(
                        shouldWrapUnfoldingEvents = false,
                        eventBlock = walkthroughEvents.onStepViewed
                    )
                    viewModel.currentStep.intValue = nextStep
                    viewModel.emitState(
                        shouldWrapUnfoldingEvents = false,
                        eventBlock = walkthroughEvents.onStepOpened
                    )
                }
                Unit
            }
            else -> {
                val viewModel = receiver as GameViewModel
                // Schedules advanceSentinel with a delay of 3000 instead of calling it now.
                viewModel.scheduleDelayed(
                    delay = 3000L,
                    action = { viewModel.advanceSentinel() },
                )
                Unit
            }
        }
    }
}
