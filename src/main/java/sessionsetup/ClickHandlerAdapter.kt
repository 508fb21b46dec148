/*
 * Maps a variant number to one of ten no-argument click callbacks, casting the bound receiver to
 * the view model or controller that branch needs. The secondary constructor takes only receiver
 * and variant and derives the reference metadata from variant; invoke does the work and always
 * returns Unit. The caller must pair variant and receiver correctly, because each branch casts
 * without a check and throws ClassCastException on a mismatch. Values outside 0 to 8 all run the
 * AssessmentSessionLoadingViewModel branch.
 */
package sessionsetup

import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage
import com.talratix.guarda.dawn.onboarding.ui.setup.SetupState
import com.talratix.guarda.workout.logic.ExerciseState
import kotlin.jvm.internal.FunctionReferenceImpl
import app.address.toJson
import app.encoding.base64Encode
import app.navigation8.SchedulePickupAddressRoute
import app.navigation18.NavDirection
import app.navigation18.toNavDirection
import app.chat.ui3.MonaLisaChatViewModel
import app.compose.screens2.GuardianViewModel
import app.callbacks4.SchedulePickupCalendarViewModel
import app.workout.player.WorkoutController
import lorralia.tutorial.LorraLiaTutorialViewModel
import app.setup.ui.SetupViewModel
import app.support.SupportScreen
import app.tutorial.TutorialItem
import login.ui.LoginViewModel
import navigation.ui.ScreenConfigs
import app.assessment.session.AssessmentSessionLoadingViewModel
import app.activation.journey3.ActivationJourneyViewModel

/**
 * Bound function reference whose target callback is selected by [variant].
 */
class ClickHandlerAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Any? {
    /**
     * Only variants 5 and 6 get their own owner, name and signature. Every other variant reports
     * LorraLiaTutorialViewModel.onNextButtonClick as its metadata, whatever [invoke] actually runs.
     */
    constructor(receiver: Any?, variant: Int) : this(
        0,
        receiver,
        when (variant) {
            5 -> GuardianViewModel::class.java
            6 -> MonaLisaChatViewModel::class.java
            else -> LorraLiaTutorialViewModel::class.java
        },
        when (variant) {
            5 -> "onSupportButtonClick"
            6 -> "onUpdatePaymentMethodClick"
            else -> "onNextButtonClick"
        },
        when (variant) {
            // Both descriptors name a void method with no parameters, which fits the arity of 0.
            5 -> "onSupportButtonClick()V"
            6 -> "onUpdatePaymentMethodClick()V"
            else -> "onNextButtonClick()V"
        },
        0,
        variant,
    )

    override fun invoke(): Any? {
        when (variant) {
            0 ->
                with(receiver as GarteZaViewModel) {
                    // SETUP goes back only when the saved session has isStepBackEnabled, and then
                    // it passes userTriggered = true. STEP_BACK and the two finishing stages
                    // ignore the click.
                    when (state.value.currentStage) {
                        SessionSetupStage.SETUP ->
                            if (savedArgs.session.isStepBackEnabled) {
                                goToStepBack(userTriggered = true)
                            }

                        SessionSetupStage.FRAMING -> startExercise()
                        // The audio player receives the view model itself as the argument to its
                        // placement-confirmed callback.
                        SessionSetupStage.PLACEMENT -> audioPlayer.onPlacementConfirmed(this)
                        SessionSetupStage.STEP_BACK,
                        SessionSetupStage.PLACEMENT_FINISHING,
                        SessionSetupStage.STEP_BACK_FINISHING,
                        -> Unit
                    }
                }

            1 ->
                with(receiver as SchedulePickupCalendarViewModel) {
                    // With no address, the locker is marked dirty and nothing else happens. With
                    // an address, the flag is cleared before navigating.
                    if (state.value.address == null) {
                        mutableState.value = mutableState.value.copy(isLockerDirty = true)
                    } else {
                        mutableState.value = mutableState.value.copy(isLockerDirty = false)
                        val lockerId = state.value.lockerId
                        // The address is turned into JSON and base64-encoded, then passed with
                        // pickupDuration and lockerId into SchedulePickupAddressRoute.
                        val encodedAddress =
                            state.value
                                .address
                                ?.toJson()
                                ?.base64Encode()
                                .orEmpty()
                        navigate(
                            SchedulePickupAddressRoute(
                                encodedAddress,
                                pickupDuration,
                                lockerId,
                            ).toNavDirection(),
                        )
                        // The return-address event is logged only on this path, after navigation
                        // has been requested.
                        tracker.analytics.logEventWithDefaults(
                            eventName = "MA_kit_return_address",
                            screenName = "Kit return",
                        )
                    }
                }

            2 ->
                with(receiver as ActivationJourneyViewModel) {
                    // Logs MA_baseline_assessment_later_clicked first, then finishes the activity
                    // through NavDirection.FinishActivity.
                    soundEventTracker.analytics.logEventWithDefaults(
                        eventName = "MA_baseline_assessment_later_clicked",
                        screenName = "Activation Journey",
                    )
                    navigate(NavDirection.FinishActivity)
                }

            3 ->
                with(receiver as SetupViewModel) {
                    // Both conditions must hold: the current step is WEARABLE_OTHERS and
                    // wearableOthersConnected is true. Otherwise the click is ignored. The
                    // completion is logged with step name wear_os before moving on.
                    if (state.value.setupState == SetupState.WEARABLE_OTHERS && wearableOthersConnected) {
                        onboardingEvents.logSetupStep("completed", "wear_os")
                        navigateToNextState()
                    }
                }

            4 ->
                with(receiver as LorraLiaTutorialViewModel) {
                    val localState = state
                    // Audio and resources are released before either leaving or advancing,
                    // whichever of the two happens.
                    lorraLiaAudioPlayer?.stop()
                    releaseResources()
                    // On the last item, where currentPhase equals lastIndex, the tutorial exits
                    // through onBackPressed. Otherwise it moves forward one step; for example,
                    // phase 2 of five items goes to 3. The animation restarts only if the new
                    // current item is a Step.
                    if (state.value.currentPhase == state.value.tutorialItems.lastIndex) {
                        onBackPressed()
                    } else {
                        goToStep(localState.value.currentPhase + 1)
                        if (state.value.currentTutorialItem is TutorialItem.Step) {
                            startTutorialAnimation()
                        }
                    }
                }

            5 -> (receiver as GuardianViewModel).navigate(SupportScreen)

            6 ->
                with(receiver as MonaLisaChatViewModel) {
                    // Opens the unsubscribe URL supplied by urlProvider as a NavigateToUrl
                    // direction.
                    navigate(NavDirection.NavigateToUrl(urlProvider.getUnsubscribeWhatsAppUrl()))
                }

            7 ->
                with(receiver as WorkoutController) {
                    // Progress is reset to 0 first, whatever the state. In PLAY, elapsed time is
                    // zeroed, PLAY is written again, and the timer restarts with exerciseDuration
                    // converted to Long. In PAUSE, only isPlaying is set to true. Any other state
                    // gets just the reset.
                    resetProgress(0L)
                    val localExerciseState = exerciseState
                    when (localExerciseState.value) {
                        ExerciseState.PLAY -> {
                            elapsedMs.value = 0L
                            localExerciseState.value = ExerciseState.PLAY
                            startTimer(exerciseDuration.value.toLong())
                        }

                        ExerciseState.PAUSE -> {
                            isPlaying.value = true
                        }

                        else -> Unit
                    }
                }

            8 -> (receiver as LoginViewModel).navigate(ScreenConfigs.websiteScreenConfig)

            else ->
                with(receiver as AssessmentSessionLoadingViewModel) {
                    // The error screen is hidden before reload is called, so the reload starts
                    // with errorScreenVisibility already false.
                    updateState { copy(errorScreenVisibility = false) }
                    reload()
                }
        }
        // Always Unit, which satisfies the () -> Any? contract.
        return Unit
    }
}
