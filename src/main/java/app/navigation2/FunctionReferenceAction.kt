/*
 * Bundles many bound zero-argument view model callbacks into one class, with an integer kind
 * choosing which receiver type and which action run on invoke. Extending FunctionReferenceImpl
 * gives each instance a receiver plus reflective owner, name and signature; the long constructor
 * takes these as given, and the short one derives them from kind. invoke casts the stored receiver
 * to the type its kind expects, then logs analytics, updates state, navigates, or launches a
 * suspend call in the view model's scope.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.enrollment.zalmeza.ZalmeZaViewModel
import chat.ui.ChatViewModel
import app.home.viewmodel.HomeViewModel
import move.home.MoveHomeViewModel
import app.mood.session.MoodSessionViewModel
import app.navigation18.NavigationEvent
import app.sessionactions.SessionAction
import app.sessioncomplete.SessionResultsViewModel
import app.sessioninfo.SessionInfoViewModel
import app.sessionstate.SessionStateViewModel
import enrollment.wearable.WearableGiftViewModel
import app.wearablesetup.WearableSetupViewModel
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.domain.wearable.OS
import enablecamera.EnableCameraViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound reference to a zero-argument view model method; [kind] selects the method.
 */
class FunctionReferenceAction : FunctionReferenceImpl, () -> Unit {

    private val kind: Int

    /**
     * Takes the reference metadata from the caller; kind only steers invoke, so the caller must
     * pair it with a receiver of the matching type or invoke throws ClassCastException.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Arity and flags are fixed at 0. Kinds 4, 5, 6 and 8 get their own owner, name and signature,
     * and every other kind gets the EnableCameraViewModel onCloseAction metadata.
     */
    constructor(receiver: Any?, kind: Int) : super(
        0,
        receiver,
        when (kind) {
            4 -> MoveHomeViewModel::class.java
            5 -> MoodSessionViewModel::class.java
            6 -> HomeViewModel::class.java
            8 -> WearableGiftViewModel::class.java
            else -> EnableCameraViewModel::class.java
        },
        when (kind) {
            4 -> "onKitShipmentCardClick"
            5 -> "onSubmitButtonClick"
            6 -> "onGoSessionButtonCardClick"
            8 -> "onCloseButtonClicked"
            else -> "onCloseAction"
        },
        when (kind) {
            4 -> "onKitShipmentCardClick()V"
            5 -> "onSubmitButtonClick()V"
            6 -> "onGoSessionButtonCardClick()V"
            8 -> "onCloseButtonClicked()V"
            else -> "onCloseAction()V"
        },
        0
    ) {
        this.kind = kind
    }

    override fun invoke() {
        when (kind) {
            // The tracker is stopped and cleared and the old job cancelled synchronously; closing
            // Loki and navigating is a suspend call, so it runs in a new coroutine in
            // viewModelScope.
            0 -> {
                val vm = receiver as SessionResultsViewModel
                vm.tracker.stop()
                vm.tracker.clear()
                vm.job?.cancel()
                vm.viewModelScope.launch {
                    vm.closeLokiAndNavigateBackToMenu()
                }
            }
            1 -> {
                val vm = receiver as EnableCameraViewModel
                vm.logger.error("enable camera screen close")
                vm.navigate(NavigationEvent.Finish)
            }
            2 -> (receiver as SessionStateViewModel).handleAction(SessionAction(1))
            3 -> (receiver as SessionInfoViewModel).navigate(SessionDestinations.pauseSheet)
            4 -> {
                val vm = receiver as MoveHomeViewModel
                vm.kitEvents.analytics.logEvent(
                    "MA_kit_widget_card_click",
                    "Kit Shipment Widget",
                    mapOf("journey_phase" to "main")
                )
                vm.showPendingNotice()
            }
            5 -> {
                val vm = receiver as MoodSessionViewModel
                // Recap takes precedence over the start flag: with both true the page is
                // mood_recap, with only isStartActivity true it is mood_pulse_before, and with
                // neither it is mood_pulse_after.
                val page = when {
                    vm.isMoodRecap -> "mood_recap"
                    vm.isStartActivity -> "mood_pulse_before"
                    else -> "mood_pulse_after"
                }
                vm.fenriTixEvents.track(vm.activityUuid, "MA_mood_confirm", mapOf("page" to page))
                vm.onCloseClicked()
            }
            6 -> {
                val vm = receiver as HomeViewModel
                vm.goEvents.analytics.logEvent(
                    "MA_click_start_go_session",
                    "Example Sessions",
                    mapOf("origin" to "home"),
                    "MA_click_start_go_session",
                    Analytics.DEFAULT_TARGETS
                )
                vm.openProgramGoal()
            }
            7 -> {
                val vm = receiver as ChatViewModel
                vm.mutableUiState.value = vm.uiState.value.copy(isFinalInputHidden = false)
                // The pending event is captured before the fields are cleared, so the message
                // update still sees it; when nothing is pending, only the input visibility
                // changes.
                val event = vm.pendingReminderEvent
                vm.pendingReminderEvent = null
                vm.pendingReminderNote = null
                if (event != null) {
                    vm.updateMessage(event) { it.copy(remindButtonSent = true) }
                }
            }
            8 -> {
                val vm = receiver as WearableGiftViewModel
                vm.eventTracker.clickOpenDeepLink(vm.referralCode)
                vm.navigate(NavigationEvent.FinishActivityWithResult(1018, 2))
            }
            9 -> {
                val vm = receiver as WearableSetupViewModel
                // true maps to MOVE_WEAR and false to WEAR_OS; sending is a suspend call, so it is
                // launched in viewModelScope.
                val os = when (vm.state.value.userNeedsTracker) {
                    true -> OS.MOVE_WEAR
                    false -> OS.WEAR_OS
                }
                vm.viewModelScope.launch {
                    vm.sendWearOsDeepLinkTargetMessage(os)
                }
            }
            else -> {
                val vm = receiver as ZalmeZaViewModel
                // Each assignment copies the latest state, so after both lines audio is off and
                // animation is on. Any kind not matched above, including negatives, lands here.
                vm.state.value = vm.state.value.copy(isAudioPlaying = false)
                vm.state.value = vm.state.value.copy(isAnimationPlaying = true)
                vm.viewModelScope.launch {
                    vm.playAnimation()
                }
            }
        }
    }
}
