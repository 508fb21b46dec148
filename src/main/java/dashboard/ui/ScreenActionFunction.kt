/*
 * Runs one of several no-argument click actions, chosen by variant, on the receiver stored by the
 * superclass. Variants 0 to 7 track and send OpenPlayStore, open an order tracking link, handle a
 * reschedule, open a session intro, navigate back, open a weekly report, send a chat effect behind
 * a flag and end address editing. Variant 8, or any other value, pauses a game. Each branch casts
 * the receiver to its own view-model type, so a receiver of another type throws
 * ClassCastException.
 */
package dashboard.ui

import android.net.Uri
import app.ui.provider.UpcomingAppointmentUiState
import app.ui.provider.UpcomingAppointmentViewModel
import app.update.UpdateAppViewModel
import bloomanalytics.CyvaNia
import calibration.CalibrationToggle
import app.call.CallViewModel
import callnavigation.NavigateBack
import app.chat.ui3.MonaLisaChatViewModel
import chatevents.ChatEffect
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.dashboard.home.logic.sections.RescheduleMethod
import com.talratix.guarda.domain.session.BloomSessionType
import com.talratix.guarda.game.ui.gameengine.state.GameState
import core.FeatureFlags
import game.GameViewModel
import gameeffects.GameEffect
import gamestate.GameDialog
import app.game.model.GameUiState
import app.home.viewmodel.HomeViewModel
import kotlin.jvm.internal.k_2
import listutils.ListUtils
import app.health.MoveDiscoveryUiState
import app.health.MoveDiscoveryViewModel
import navigation.DialogConfig
import navigation.NavigationCommand
import app.lorralia.session.LorraLiaSessionViewModel
import enrollment.shipaddress.ShipAddressUiState
import enrollment.shipaddress.ShipAddressViewModel
import tracking.EventTracker
import urls.isValidUrl

class ScreenActionFunction : k_2, Function0<Any?> {
    /**
     * Chooses the branch in invoke; only 0 to 7 have their own branch.
     */
    @JvmField
    val variant: Int

    /**
     * Passes arity, receiver, owner, name, signature and flags unchanged to the superclass and
     * stores only variant.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        variant: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.variant = variant
    }

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val updateAppViewModel = this.receiver as UpdateAppViewModel
                (updateAppViewModel.analyticsHolder.analytics as EventTracker)
                    .trackEvent("MA_update_app_screen_click", "Enrollment update app screen")
                updateAppViewModel.navigate(NavigationCommand.OpenPlayStore(2131967919, 2131967923))

                return Unit
            }
            1 -> {
                val moveDiscoveryViewModel = this.receiver as MoveDiscoveryViewModel
                val orderTracking = (moveDiscoveryViewModel.state.value as MoveDiscoveryUiState).orderTracking
                // If orderTracking or its trackingUrl is null, toString() yields the text "null"
                // rather than an empty string; navigation happens only when isValidUrl accepts the
                // resulting link.
                val link = (orderTracking?.trackingUrl).toString()
                if (isValidUrl(link)) {
                    moveDiscoveryViewModel.navigate(NavigationCommand.OpenUri(Uri.parse(link)))
                }
                return Unit
            }
            2 -> {
                val upcomingAppointmentViewModel = this.receiver as UpcomingAppointmentViewModel
                val state = upcomingAppointmentViewModel.state
                val appointment = (state.value as UpcomingAppointmentUiState).appointment
                val missed = if (appointment?.isCallMissed == true) "with_call_missed" else "call_not_missed"
                upcomingAppointmentViewModel.analytics.trackRescheduleClick(missed)
                // Each later field is read from state.value again rather than from the appointment
                // read above.
                val method = (state.value as UpcomingAppointmentUiState).appointment?.rescheduleMethod
                // A null appointment or method, or any method besides AVAILABLE_TEXT and ZOOM,
                // ends the action after tracking.
                when (method) {
                    RescheduleMethod.AVAILABLE_TEXT -> {
                        // A missing reschedule text becomes an empty string, which is still sent
                        // as the only list element of the dialog.
                        val summary = (state.value as UpcomingAppointmentUiState).appointment?.rescheduleText ?: ""
                        upcomingAppointmentViewModel.navigate(
                            NavigationCommand.ShowDialog(
                                2131960251,
                                ListUtils.singletonList(summary),
                                null,
                                style = DialogConfig.Style.REGULAR
                            )
                        )
                    }
                    RescheduleMethod.ZOOM -> {
                        // A missing URL becomes an empty string, and OpenUri is sent only if
                        // isValidUrl accepts the link.
                        val link = (state.value as UpcomingAppointmentUiState).appointment?.rescheduleUrl ?: ""
                        if (isValidUrl(link)) {
                            upcomingAppointmentViewModel.navigate(NavigationCommand.OpenUri(Uri.parse(link)))
                        }
                    }
                    else -> {}
                }

                return Unit
            }
            3 -> {
                val lorraLiaSessionViewModel = this.receiver as LorraLiaSessionViewModel
                val cyvaNia = lorraLiaSessionViewModel.cyvaNia
                // The session type is fixed at NO_POD, and CyvaNia.sessionTypeValue converts it
                // into the single session_type event parameter.
                val sessionType = BloomSessionType.NO_POD
                val params = arrayOf("session_type" to CyvaNia.sessionTypeValue(sessionType))
                cyvaNia.trackEvent("MA_get_to_know_pelvic_floor", mapOf(*params))
                lorraLiaSessionViewModel.navigate(SessionDestinations.pelvicFloorIntro)

                return Unit
            }
            4 -> {
                val callViewModel = this.receiver as CallViewModel
                callViewModel.navigate(NavigateBack)

                return Unit
            }
            5 -> {
                val homeViewModel = this.receiver as HomeViewModel
                homeViewModel.analyticsHolder.analytics.trackEvent("MA_weekly_report_open_home", "Weekly Report")
                homeViewModel.navigate(WeeklyReportDestination)

                return Unit
            }
            6 -> {
                val monaLisaChatViewModel = this.receiver as MonaLisaChatViewModel
                // With the flag off, the click does nothing.
                if (FeatureFlags.isEnabled) {
                    monaLisaChatViewModel.sendEffect(ChatEffect(null, 0))
                }

                return Unit
            }
            7 -> {
                val shipAddressViewModel = this.receiver as ShipAddressViewModel
                val shipAddress = (shipAddressViewModel.state.value as ShipAddressUiState).shipAddress
                // Only an existing address is changed: the state becomes a copy whose shipAddress
                // has isEditing false, with every other field kept.
                if (shipAddress != null) {
                    val mutableState = shipAddressViewModel.state
                    val currentState = mutableState.value as ShipAddressUiState
                    mutableState.value = currentState.copy(shipAddress = shipAddress.copy(isEditing = false))
                }
                return Unit
            }
            else -> { // 8
                // Handles variant 8 and every value not matched above.
                val gameViewModel = this.receiver as GameViewModel
                val sessionTimer = gameViewModel.sessionTimer
                // The pause menu is hidden in every case, before any state check.
                gameViewModel.setPauseMenuVisible(false)
                val ready = gameViewModel.state.value as GameUiState
                // A game that is finished, exiting, showing the tutorial or showing an error gets
                // no further change.
                if (!(ready.isFinished || ready.isExiting || ready.isShowingTutorial || ready.isShowingError)) {
                    // Unfinished calibration moves to the background: a CalibrationToggle with
                    // false is launched, calibrationStartedAt resets to 0, tracking and the
                    // session timer stop, and the state becomes CALIBRATION_IN_BACKGROUND.
                    if (ready.isCalibrating && !ready.isCalibrationDone) {
                        val calibrationController = gameViewModel.calibrationController
                        calibrationController.launch(CalibrationToggle(calibrationController, false, null))
                        gameViewModel.calibrationStartedAt = 0L
                        gameViewModel.stopTracking()
                        sessionTimer.stop()
                        gameViewModel.setGameState(GameState.CALIBRATION_IN_BACKGROUND)
                    } else if (!ready.isStarted) {
                        gameViewModel.setGameRunning(false)
                    } else if (ready.isExercising) {
                        gameViewModel.setExerciseRunning(false)
                        gameViewModel.sendEffect(GameEffect(false, 1))
                        sessionTimer.stop()
                        gameViewModel.showDialog(GameDialog.Paused)
                    }
                }
            }
        }

        return Unit
    }

    /**
     * Uses arity 0 and flags 0 and derives owner, name and signature from variant. Variants 1, 2,
     * 4 and 5 get their own view-model class and method, and every other variant gets
     * UpdateAppViewModel and navigateToPlayStore.
     */
    constructor(receiver: Any?, variant: Int) : super(
        0,
        receiver,
        when (variant) {
            1 -> MoveDiscoveryViewModel::class.java
            2 -> UpcomingAppointmentViewModel::class.java
            4 -> CallViewModel::class.java
            5 -> HomeViewModel::class.java
            else -> UpdateAppViewModel::class.java
        },
        when (variant) {
            1 -> "onTrackingInformationClick"
            2 -> "onRescheduleClick"
            4 -> "onBackButtonClick"
            5 -> "onSyteNixCardClick"
            else -> "navigateToPlayStore"
        },
        when (variant) {
            // Each signature is the method name followed by the JVM descriptor ()V, for a method
            // with no parameters returning void.
            1 -> "onTrackingInformationClick()V"
            2 -> "onRescheduleClick()V"
            4 -> "onBackButtonClick()V"
            5 -> "onSyteNixCardClick()V"
            else -> "navigateToPlayStore()V"
        },
        0
    ) {
        this.variant = variant
    }
}
