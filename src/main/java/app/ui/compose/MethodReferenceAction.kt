/*
 * Wraps one of ten fixed actions as a no-argument callback that also carries function-reference
 * metadata, so a single class can stand in for several bound method references. The secondary
 * constructor picks the owner, name and signature from the kind. invoke switches on the same kind,
 * casts the bound receiver to the type that branch expects, and runs that branch's body. Callers
 * must pair each kind with a receiver of the matching type, because every branch casts with `as`
 * and a mismatch throws ClassCastException.
 */
package app.ui.compose

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kit.delivery.details.BelreVelDetailsViewModel
import app.navigation.StateDirection
import app.desk.chat.DeskChannelViewModel
import app.solbelia.ConfirmSelectionJob
import app.counter2.SolbeLiaViewModel
import reschedule.call.RescheduleCallViewModel
import session.success.SessionSuccessViewModel
import app.analytics.format.AnalyticsFormatter
import app.bloom.BloomEntryViewModel
import app.stories.StoriesScreenState
import app.ui.base.BaseComposeActivity
import app.navigation12.BaseStateViewModel
import app.workout.whiteboard.WhiteboardWorkoutViewModel
import app.workout.whiteboard.WorkoutTimerManager
import com.talratix.guarda.bloom.navigation.BloomDirections
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Pooled bound function reference. [kind] selects the body to run against the bound receiver.
 */
class MethodReferenceAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Any?> {

    /**
     * The reference name and owner come from kind. Kind 6 is StoriesScreenState.onResume, kind 9
     * is BelreVelDetailsViewModel.openTrackingInformationLink, and every other kind reports
     * AnimationSessionViewModel.onBackClick.
     */
    constructor(receiver: Any?, kind: Int) : this(
        0,
        receiver,
        when (kind) {
            6 -> StoriesScreenState::class.java
            9 -> BelreVelDetailsViewModel::class.java
            else -> AnimationSessionViewModel::class.java
        },
        when (kind) {
            6 -> "onResume"
            9 -> "openTrackingInformationLink"
            else -> "onBackClick"
        },
        when (kind) {
            // Signatures use JVM descriptor form: no parameters and a void return, matching the
            // arity of 0 passed above.
            6 -> "onResume()V"
            9 -> "openTrackingInformationLink()V"
            else -> "onBackClick()V"
        },
        0,
        kind,
    )

    /**
     * Every branch returns Unit; the Any? return type is only there to satisfy Function0<Any?>.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = receiver as AnimationSessionViewModel
                val state = viewModel.uiState
                // Kind 0 requests an exit by assigning a modified copy of the current state rather
                // than changing the old value, so observers of uiState see a new value.
                state.value = viewModel.uiState.value.copy(exitRequested = true)
                return Unit
            }
            1 -> {
                (receiver as BaseComposeActivity).onBackHandled()
                return Unit
            }
            2 -> {
                val viewModel = receiver as WhiteboardWorkoutViewModel
                // Kind 2 pauses the workout in four steps. It marks that a countdown should start,
                // pauses the controller, and cancels the shared countdown timer; the ?. skips the
                // cancel when no timer is set. Finally it publishes isPlaying = false.
                viewModel.startCountdown = true
                viewModel.workoutController.pause()
                WorkoutTimerManager.countDownTimer?.cancel()
                val state = viewModel.uiState
                state.value = viewModel.uiState.value.copy(isPlaying = false)
                return Unit
            }
            3 -> {
                // The receiver is typed as BaseStateViewModel, so navigate is the base type's
                // method.
                val viewModel: BaseStateViewModel = receiver as BloomEntryViewModel
                viewModel.navigate(BloomDirections.entryDirection)
                return Unit
            }
            4 -> {
                val viewModel = receiver as SessionSuccessViewModel
                val state = viewModel.viewState.value
                // mood_impact is always listed first, followed by intensity and hr_variation only
                // when their flags are set. For example, showIntensity true and
                // showHeartRateVariation false gives [mood_impact, intensity].
                val visibleCards = buildList {
                    add("mood_impact")
                    if (state.showIntensity) {
                        add("intensity")
                    }
                    if (state.showHeartRateVariation) {
                        add("hr_variation")
                    }
                }
                val analytics = viewModel.analytics
                val tracker = analytics.tracker
                val visibleCardsValue = AnalyticsFormatter.formatList(visibleCards)
                // Sends one event whose single visible_cards property holds the formatted list.
                tracker.track(
                    "MA_success_page",
                    "Activity",
                    mapOf(*arrayOf("visible_cards" to visibleCardsValue)),
                )
                return Unit
            }
            5 -> {
                val viewModel = receiver as DeskChannelViewModel
                // canOpenTerms acts as a one-shot latch. It is cleared before tracking and
                // navigating, so further clicks send no second event and no second navigation
                // until something sets it again.
                if (viewModel.canOpenTerms) {
                    viewModel.canOpenTerms = false
                    viewModel.analytics.tracker.track("MA_on_call_open_terms_conditions", "On-call")
                    viewModel.navigationEvent.value = viewModel.termsConditionsDirection
                }
                return Unit
            }
            6 -> {
                (receiver as StoriesScreenState).onResume()
                return Unit
            }
            7 -> {
                (receiver as RescheduleCallViewModel).onLeave()
                return Unit
            }
            8 -> {
                val viewModel = receiver as SolbeLiaViewModel
                // Starts ConfirmSelectionJob in the view model's scope and returns without waiting
                // for it. The job is cancelled together with that scope.
                viewModel.viewModelScope.launch(block = ConfirmSelectionJob(viewModel, null))
                return Unit
            }
            else -> {
                val viewModel = receiver as BelreVelDetailsViewModel
                // The click is tracked even when there is no shipment or tracking URL. Navigation
                // happens only when trackingUrl is non-null.
                viewModel.analytics.tracker.track("MA_kit_status_tracking_link", "Kit status")
                val trackingUrl = viewModel.viewState.value.shipment?.trackingUrl
                if (trackingUrl != null) {
                    // toString runs before parsing, so trackingUrl only needs a string form that
                    // parses as a URI.
                    viewModel.navigate(
                        StateDirection.OpenUri(Uri.parse(trackingUrl.toString())),
                    )
                }
                return Unit
            }
        }
    }
}
