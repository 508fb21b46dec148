/*
 * Runs one of ten no-argument UI callbacks on a bound receiver, choosing the branch from variant
 * and casting receiver to the view model type that branch expects. The secondary constructor fills
 * the FunctionReferenceImpl owner, name and signature from that same variant, so a caller supplies
 * only the receiver and the number. Variant and receiver type must agree, or the cast in invoke
 * throws ClassCastException. Variants 0 to 8 have their own branches, and any other value falls to
 * the NpsViewModel branch.
 */
package sessionsetup

import androidx.lifecycle.viewModelScope
import com.talratix.guarda.dawn.onboarding.ui.setup.SetupState
import com.talratix.sessionmanager.inference.InferenceManager
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import app.chat.ui3.MonaLisaChatViewModel
import app.nps.NpsViewModel
import app.tutorial.TutorialItem
import lorralia.tutorial.LorraLiaTutorialViewModel
import app.oncall.feedback.CysaRexViewModel
import app.setup.ui.SetupViewModel
import app.setup.holder.SetupUiStateHolderHolder
import app.login.screen.LoginWithEmailViewModel
import app.activation.journey3.ActivationJourneyViewModel
import login.ui.LoginViewModel

/**
 * Bound function reference whose target callback is selected by [variant].
 */
class ActionHandlerAdapter(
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
     * Variants 3, 4, 5 and 9 carry their own metadata. All others report
     * CysaRexViewModel.onCloseActivity.
     */
    constructor(receiver: Any?, variant: Int) : this(
        0,
        receiver,
        when (variant) {
            // For these four variants the owner classes match the receiver types that invoke casts
            // to.
            3 -> SetupViewModel::class.java
            4 -> LorraLiaTutorialViewModel::class.java
            5 -> MonaLisaChatViewModel::class.java
            9 -> NpsViewModel::class.java
            else -> CysaRexViewModel::class.java
        },
        when (variant) {
            3 -> "onStepActionClick"
            4 -> "onRestartTutorialButtonClick"
            5 -> "onSubscriptionBannerDismissed"
            9 -> "onSubmit"
            else -> "onCloseActivity"
        },
        when (variant) {
            // Each descriptor has an empty parameter list and a V return, which fits the arity of
            // 0 passed above.
            3 -> "onStepActionClick()V"
            4 -> "onRestartTutorialButtonClick()V"
            5 -> "onSubscriptionBannerDismissed()V"
            9 -> "onSubmit()V"
            else -> "onCloseActivity()V"
        },
        0,
        variant,
    )

    override fun invoke(): Any? {
        when (variant) {
            0 ->
                with(receiver as GarteZaViewModel) {
                    // If a manager already exists, framing restarts in a coroutine and the existing
                    // manager is kept.
                    cameraView.let { view ->
                        if (inferenceManager != null) {
                            viewModelScope.launch {
                                startFraming()
                            }
                            // Returning here skips the four collector launches below, so they are
                            // started only when a manager is first created.
                            return Unit
                        }
                        // The new manager is built from the camera view's frameContext and the
                        // view itself. It is stored on the view model before the listeners are
                        // added, so any later call takes the restart path above.
                        val manager = InferenceManager(view.frameContext, view)
                        inferenceManager = manager
                        // All three listeners are attached before any of the coroutines below is
                        // launched.
                        manager.addListener(framingScanner)
                        manager.addListener(framingCallback)
                        manager.addListener(framingStateHolder)
                    }

                    // Each of the four calls runs in its own viewModelScope coroutine, so they run
                    // side by side and are cancelled with the view model. The cast relies on
                    // inferenceManager having just been assigned above.
                    viewModelScope.launch {
                        (inferenceManager as InferenceManager).collectState()
                    }
                    viewModelScope.launch {
                        (inferenceManager as InferenceManager).collectStateCopy()
                    }
                    viewModelScope.launch {
                        (inferenceManager as InferenceManager).collectOverlay()
                    }
                    viewModelScope.launch {
                        (inferenceManager as InferenceManager).loadAssets()
                    }
                }

            1 ->
                with(receiver as CysaRexViewModel) {
                    appSharedPreferences.analytics.logEventWithDefaults(
                        eventName = "MA_on_call_feedback_skip",
                        screenName = "On-Call",
                    )
                    onFeedbackDone()
                }

            2 ->
                with(receiver as ActivationJourneyViewModel) {
                    // Playback is launched in the sound player's own scope rather than
                    // viewModelScope, and play is given an empty list.
                    val player = storiesRepository.soundPlayer
                    player.scope.launch {
                        player.play(emptyList())
                    }
                }

            3 ->
                with(receiver as SetupViewModel) {
                    // Only three steps react. CALENDAR and NOTIFICATIONS each set their dirty flag
                    // through copy, which keeps every other field. WEARABLE_OTHERS launches
                    // handleWearableAction, and every other step does nothing.
                    when (state.value.setupState) {
                        SetupState.CALENDAR -> {
                            mutableState.value = mutableState.value.copy(isCalendarDirty = true)
                        }

                        SetupState.NOTIFICATIONS -> {
                            mutableState.value = mutableState.value.copy(isNotificationsDirty = true)
                        }

                        SetupState.WEARABLE_OTHERS ->
                            viewModelScope.launch {
                                handleWearableAction()
                            }

                        else -> Unit
                    }
                }

            4 ->
                with(receiver as LorraLiaTutorialViewModel) {
                    val localState = state
                    // Audio is stopped and resources are released before the step changes,
                    // whichever branch picks nextStep.
                    lorraLiaAudioPlayer?.stop()
                    releaseResources()
                    val nextStep =
                        if (!state.value.isFirstTutorial) {
                            (localState.value.currentPhase downTo 0).first {
                                localState.value.tutorialItems[it] is TutorialItem.Preview
                            } + 1
                        } else {
                            // A first tutorial always restarts at step 1.
                            1
                        }
                    goToStep(nextStep)
                    startTutorialAnimation()
                }

            5 ->
                with(receiver as MonaLisaChatViewModel) {
                    // Hides the banner by writing a copy of chatUiState into mutableChatUiState,
                    // so every other chat field is carried over.
                    mutableChatUiState().value =
                        chatUiState.value.copy(
                            isSubscriptionBannerVisible = false,
                        )
                }

            // Clears only the error dialog flag; the copy inside updateState keeps the rest of the
            // state.
            6 -> (receiver as LoginViewModel).updateState { copy(isErrorDialogVisible = false) }

            7 ->
                with(receiver as SetupUiStateHolderHolder) {
                    // The target is the holder's own destination property; nothing comes from the
                    // caller.
                    navigate(destination)
                }

            8 -> (receiver as LoginWithEmailViewModel).onTokenRefreshed()

            else ->
                with(receiver as NpsViewModel) {
                    // When recommendationLevel is -1, nothing is submitted and nothing is logged;
                    // only privacyBlockError is reset to false.
                    if (state.value.recommendationLevel == -1) {
                        mutableState.value =
                            mutableState.value.copy(
                                privacyBlockError = false,
                            )
                    } else {
                        // submitNps runs in a coroutine, so the event below is logged without
                        // waiting for it. The score sent is the same recommendationLevel checked
                        // above.
                        viewModelScope.launch {
                            submitNps()
                        }
                        storage.analytics.logEventWithDefaults(
                            eventName = "MA_nps_submit",
                            screenName = "NPS",
                            properties =
                            mapOf(
                                "privacyTipCopy" to state.value.privacyTipCopy,
                                "score" to state.value.recommendationLevel,
                            ),
                        )
                    }
                }
        }
        // Every branch reaches this line, so callers always get Unit, even while launched
        // coroutines are still running.
        return Unit
    }
}
