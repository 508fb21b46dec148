/*
 * Groups several unrelated one-argument screen actions into one function-reference type. Its
 * invoke casts both the argument and the bound receiver according to kind, then runs that kind's
 * action. Constructors only set reflective metadata, and a receiver or argument of the wrong type
 * for the kind throws ClassCastException. The actions cover paywall package analytics, audio mode,
 * intro option choice, calendar day, checkbox, trainer selection and marking a badge seen.
 */
package dawn.onboarding.ui

import badges.ui.BadgesViewModel
import quadenex.LanleLixViewModel
import app.enrollment.ui3.TrainerInfoViewModel
import app.home.viewmodel.HomeViewModel
import app.inject2.IntroViewModel
import app.lorralia.session.LorraLiaSessionViewModel
import trainer2.PersonalTrainer
import com.revenuecat.purchases.PackageType
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound one-argument screen callbacks; [kind] selects the target. */
class OnboardingFunctionAdapter : FunctionReferenceImpl, (Any?) -> Any? {
    /**
     * Chooses the invoke branch; values outside 0 to 5 all take the badge branch.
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
     * Kind 3 is described as the home calendar-day handler, 6 as markBadgeAsSeen taking an Int,
     * and any other kind as IntroViewModel.onOptionClicked taking a String.
     */
    constructor(boundReceiver: Any?, kind: Int) : super(
        1,
        boundReceiver,
        when (kind) {
            3 -> HomeViewModel::class.java
            6 -> BadgesViewModel::class.java
            else -> IntroViewModel::class.java
        },
        when (kind) {
            3 -> "onMonthlyCalendarDayClick"
            6 -> "markBadgeAsSeen"
            else -> "onOptionClicked"
        },
        when (kind) {
            3 -> "onMonthlyCalendarDayClick(Ljava/util/Date;)V"
            6 -> "markBadgeAsSeen(I)V"
            else -> "onOptionClicked(Ljava/lang/String;)V"
        },
        0,
    ) {
        this.kind = kind
    }

    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val packageType = argument as PackageType
                // The receiver is read only for its analytics helper.
                val onboardingEvents = (receiver as DawnOnboardingViewModel).dawnOnboardingEvents
                // Monthly and annual packages log the same trialing step submission and differ
                // only in subscriptionType (monthly or yearly); any other package type logs
                // nothing.
                when (packageType) {
                    PackageType.MONTHLY -> {
                        onboardingEvents.trackStepSubmitted(
                            flowName = "paywall",
                            stepTitle = "onboarding_paywall",
                            stepName = "paywall",
                            question = "Paywall",
                            step = 1,
                            stepSkipped = false,
                            paymentState = "trialing",
                        )
                        onboardingEvents.trackPaywallButtonClicked(
                            paymentOption = "start_free_trial",
                            subscriptionType = "monthly",
                        )
                    }
                    PackageType.ANNUAL -> {
                        onboardingEvents.trackStepSubmitted(
                            flowName = "paywall",
                            stepTitle = "onboarding_paywall",
                            stepName = "paywall",
                            question = "Paywall",
                            step = 1,
                            stepSkipped = false,
                            paymentState = "trialing",
                        )
                        onboardingEvents.trackPaywallButtonClicked(
                            paymentOption = "start_free_trial",
                            subscriptionType = "yearly",
                        )
                    }
                    else -> Unit
                }
                Unit
            }
            1 -> {
                val isEnabled = argument as Boolean
                val viewModel = receiver as LorraLiaSessionViewModel
                // The flag is applied to the session, stored in member preferences, then reported
                // as state enabled or disabled.
                viewModel.setAudioEnabled(isEnabled)
                viewModel.preferences.memberPreferences.audioInstructionsEnabled = isEnabled
                val bloomTracker = viewModel.bloomTracker
                val stateKey = if (isEnabled) "enabled" else "disabled"
                bloomTracker.sendEvent(
                    name = "MA_instructions_audio_mode",
                    values = mapOf("state" to stateKey),
                )
                Unit
            }
            2 -> {
                val questionId = argument as String
                val viewModel = receiver as IntroViewModel
                // The chosen option id is captured and applied through
                // ensureSegmentKeyInitialized.
                viewModel.ensureSegmentKeyInitialized(
                    action = { viewModel.selectOption(questionId) },
                )
                Unit
            }
            3 -> {
                val date = argument as Date
                (receiver as HomeViewModel).onMonthlyCalendarDayClick(date)
                Unit
            }
            4 -> {
                val isChecked = argument as Boolean
                val stateHolder = (receiver as LanleLixViewModel).stateHolder
                // Copies the state so only isChecked changes.
                stateHolder.value.value = stateHolder.value.value.copy(
                    isChecked = isChecked
                )
                Unit
            }
            5 -> {
                val trainer = argument as PersonalTrainer
                (receiver as TrainerInfoViewModel).onTrainerSelected(trainer)
                Unit
            }
            else -> {
                // The position arrives boxed and is read as an Int. A null list or null badge
                // leaves everything untouched, while a position outside the list throws
                // IndexOutOfBoundsException.
                val position = (argument as Number).toInt()
                val list = (receiver as BadgesViewModel).state.value.lastAchievedBadgesList
                if (list != null) {
                    val badge = list[position]
                    if (badge != null) {
                        // Marks the badge object in place; no new state value is written.
                        badge.hasSeen = true
                    }
                }
                Unit
            }
        }
    }
}
