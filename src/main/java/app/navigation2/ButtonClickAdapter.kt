/*
 * Bundles no-argument button actions behind one Function0. invoke casts the stored receiver to the
 * view model for caseIndex and runs that case. The receiver-and-index constructor fills the
 * FunctionReferenceImpl owner, name and ()V descriptor from the same index. Indices 2, 4, 5, 6 and
 * 8 have their own metadata, and all other indices report EnableCameraViewModel and
 * onCameraPermissionNotGranted. Any index outside 0 to 8 runs the ZalmeZaViewModel enrollment
 * submit, and a receiver of the wrong type throws ClassCastException when invoked.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import app.chat.ui3.MonaLisaChatViewModel
import app.enrollment.zalmeza.SubmitEnrollmentSuspendLambda
import app.enrollment.zalmeza.ZalmeZaViewModel
import app.home.viewmodel.HomeViewModel
import app.nav.screens.SessionRoutes
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import notifications5.NotificationsViewModel
import ui.audioselection.AudioSelectionViewModel
import com.talratix.guarda.sign.up.ui.fennora.FennoRaScreenErrorType
import enablecamera.EnableCameraViewModel
import enablecamera.OnCameraPermissionNotGrantedContinuation
import fennora.FennoRaViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import loki.orb.OrbSpeechState
import move.home.MoveHomeDialogs
import move.home.MoveHomeViewModel
import notifications.navigation.ManageNotificationsDestination
import app.sessioncomplete.SessionResultsViewModel

class ButtonClickAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    constructor(receiver: Any?, caseIndex: Int) : this(
        0,
        receiver,
        when (caseIndex) {
            // Indices 5 and 6 share HomeViewModel as owner and differ only in the method name
            // chosen below.
            2 -> AudioSelectionViewModel::class.java
            4 -> MoveHomeViewModel::class.java
            5 -> HomeViewModel::class.java
            6 -> HomeViewModel::class.java
            8 -> NotificationsViewModel::class.java
            else -> EnableCameraViewModel::class.java
        },
        when (caseIndex) {
            2 -> "onLeave"
            4 -> "onSeeAllBadgesClick"
            5 -> "onClickBackToTodayPlan"
            6 -> "onCbtProgramDetailsClick"
            8 -> "navigateToManageNotificationsScreen"
            else -> "onCameraPermissionNotGranted"
        },
        when (caseIndex) {
            // The descriptor is the name above plus ()V, so the three lookups must change
            // together.
            2 -> "onLeave()V"
            4 -> "onSeeAllBadgesClick()V"
            5 -> "onClickBackToTodayPlan()V"
            6 -> "onCbtProgramDetailsClick()V"
            8 -> "navigateToManageNotificationsScreen()V"
            else -> "onCameraPermissionNotGranted()V"
        },
        0,
        caseIndex,
    )

    /**
     * The branch is chosen by caseIndex alone. The owner and name metadata are not consulted here.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val viewModel = receiver as SessionResultsViewModel
                val stateHolder = viewModel.state
                // The state is read once, and both the saved copy and the live copy are built from
                // this snapshot.
                val currentState = stateHolder.value.value
                // The overlay state with the orb set to Talking is built once. It is written to
                // savedStateHandle under savedLokiOverlayUiState, and the same object goes into
                // the live state, so both hold equal values. lokiOverlayManager.update runs last,
                // after the state already shows Talking.
                val newLokiOverlayUiState = currentState.lokiOverlayUiState.copy(orbSpeechState = OrbSpeechState.Talking)
                viewModel.savedStateHandle.set("savedLokiOverlayUiState", newLokiOverlayUiState)
                stateHolder.value.value = currentState.copy(lokiOverlayUiState = newLokiOverlayUiState)
                viewModel.lokiOverlayManager.update()
            }
            1 -> {
                val viewModel = receiver as EnableCameraViewModel
                viewModel.viewModelScope.launch(block = OnCameraPermissionNotGrantedContinuation(viewModel, null))
            }
            2 -> {
                val viewModel = receiver as AudioSelectionViewModel
                viewModel.navigateTo(SessionRoutes.defaultConfig)
            }
            3 -> {
                val viewModel = receiver as FennoRaViewModel
                val stateHolder = viewModel.state
                val currentState = stateHolder.value.value
                // A single copy clears loading, the error flag and the error type together.
                stateHolder.value.value = currentState.copy(isLoading = false, hasErrors = false, screenErrorType = FennoRaScreenErrorType.NONE)
            }
            4 -> {
                val viewModel = receiver as MoveHomeViewModel
                val analytics = viewModel.appSessionStore.analytics
                // The analytics event is logged before the badges sheet is shown.
                AnalyticsTracker.logEventWithDefaults(
                    analytics,
                    "MA_gamification_open_all_badges",
                    "Gamification",
                    null,
                    null,
                    null,
                    28,
                )
                val dialog = MoveHomeDialogs.badgesSheet
                viewModel.navigateTo(dialog)
            }
            5 -> {
                val viewModel = receiver as HomeViewModel
                val analytics = viewModel.homeTracker.analytics
                AnalyticsTracker.logEventWithDefaults(
                    analytics,
                    "MA_back_today_plan",
                    "Calendar",
                    null,
                    null,
                    null,
                    28,
                )
                viewModel.goBackToTodayPlan()
            }
            6 -> {
                val viewModel = receiver as HomeViewModel
                // The cast throws if the flag tracker is not an AnalyticsTracker. Unlike the other
                // calls, this one passes the event name again, DEFAULT_DESTINATIONS, and 4 as the
                // last argument instead of 28.
                val analytics = viewModel.featureFlags.tracker as AnalyticsTracker
                AnalyticsTracker.logEventWithDefaults(
                    analytics,
                    "MA_open_mind_program_goal",
                    "Mind Program",
                    null,
                    "MA_open_mind_program_goal",
                    AnalyticsTracker.DEFAULT_DESTINATIONS,
                    4,
                )
                // The id and the arguments "true" and "3" are passed as given, with a
                // slide-in-from-bottom transition.
                viewModel.navigateTo(
                    NavDirection.NavigateToActivityDirection(
                        2131960158,
                        listOf("true", "3"),
                        null,
                        pageTransition = PageTransition.SlideInFromBottomTransition,
                    ),
                )
            }
            7 -> {
                val viewModel = receiver as MonaLisaChatViewModel
                val stateHolder = viewModel.mutableUiState()
                val uiState = viewModel.uiState
                // The new state is built from uiState.value and written to mutableUiState.
                // Submission ends, and subscription.state is copied into subscriptionState.
                stateHolder.value = uiState.value.copy(isSubmitting = false, subscriptionState = uiState.value.subscription.state)
            }
            8 -> {
                val viewModel = receiver as NotificationsViewModel
                val analytics = viewModel.repository.analytics
                // The repository's analytics is cast to AnalyticsTracker, and the event is logged
                // before navigation.
                AnalyticsTracker.logEventWithDefaults(
                    analytics as AnalyticsTracker,
                    "MA_open_manage_notifications",
                    "Notifications",
                    null,
                    null,
                    null,
                    28,
                )
                val destination = ManageNotificationsDestination
                viewModel.navigateTo(destination)
            }
            else -> {
                val viewModel = receiver as ZalmeZaViewModel
                // Every index other than 0 to 8 lands here and launches the enrollment submit
                // coroutine without waiting for it.
                viewModel.viewModelScope.launch(block = SubmitEnrollmentSuspendLambda(viewModel, null))
            }
        }
    }
}
