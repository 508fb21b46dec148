/*
 * Applies a one-argument callback chosen by kind to target, and each branch casts the argument p1
 * to its own type. Kinds 2, 4 and 6 act as state reducers: p1 is the current UI state, and the
 * branch returns a modified copy built from target. The other kinds act for side effects and
 * return Unit. They cover a search text change, a sensor connection-state handler for the game
 * intro, and an OTP countdown tick. The casts in each branch decide which target and argument
 * types are legal for its kind.
 */
package login.clientselection

import androidx.compose.runtime.MutableFloatState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.game.ui2.ActionThunk
import app.authentication2.InsertOtpViewModel
import app.badges7.BadgeLevelComparator
import app.badges7.BadgeOrderComparator
import app.badges7.BadgesListUiState
import app.badges7.BadgesListViewModel
import app.badges3.BadgeCategory
import app.badges3.BadgesList
import app.enrollment3.SpecialConditionSelection
import enrollment.specialcondition3.SpecialConditionUiState
import firmwareupdate.ConfirmImageSuspend
import app.firmware.logging.toFirmwareImageLogs
import game.intro.GameIntroSensorTimeoutContinuation
import game.intro.GameIntroStepsViewModel
import game.intro.OnSensorConnectedCoroutine
import app.hub.ScreenHelpers
import app.chipper2.EventLogger
import app.time.TimeUtils
import app.workout.whiteboard.WhiteboardWorkoutUiState
import com.talratix.guarda.bluetooth.manager.ConnectionChangeState
import com.talratix.guarda.game.common.evvevio.ProgressInfo
import com.talratix.guarda.game.common.evvevio.EvveVioStep
import com.talratix.guarda.session.logging.sessiondata.events.ConnectionType
import kotlin.math.ceil
import kotlinx.coroutines.launch

class StateUpdateHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Builds the kind 4 badges reducer with badgesList as its target.
     */
    constructor(viewModel: BadgesListViewModel, badgesList: BadgesList?) : this(badgesList, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // p1 is the new search text and must be a String, or the cast throws.
        0 -> {
            (target as ClientSelectionViewModel).onSearchChanged(p1 as String, true)
            Unit
        }
        1 -> {
            (target as () -> Any?).invoke()
            Unit
        }
        2 -> {
            val savedStateHandle = target as SavedStateHandle
            val state = p1 as WhiteboardWorkoutUiState
            // Each absent key yields an empty string, so these three fields of the copy never hold
            // null.
            state.copy(
                clientId = savedStateHandle.get<String>("whiteboard_info_id") ?: "",
                sessionType = savedStateHandle.get<String>("whiteboard_info_session_type") ?: "",
                groupName = savedStateHandle.get<String>("whiteboard_info_group") ?: ""
            )
        }
        3 -> {
            // The bare cast smart-casts the target property for the call on the next line.
            target as MutableFloatState
            target.o(p1 as Float)
            Unit
        }
        4 -> {
            val badgesList = target as BadgesList?
            val state = p1 as BadgesListUiState
            // For example, categories with 3, 0 and null badges yield one category. Each kept list
            // is sorted by BadgeLevelComparator, empty or null lists are dropped after mapping,
            // and the remaining categories are sorted by BadgeOrderComparator(0). A null
            // badgesList gives a null list. The first and third positional arguments are set to
            // false and null.
            state.copy(
                false,
                badgesList?.badgesCategoriesList?.map { category ->
                    BadgeCategory(category.id, category.rank, category.name, category.badgesList?.sortedWith(BadgeLevelComparator()))
                }?.filter { !it.badgesList.isNullOrEmpty() }?.sortedWith(BadgeOrderComparator(0)),
                null
            )
        }
        5 -> {
            val gameIntroStepsViewModel = target as GameIntroStepsViewModel
            val bluetoothManager = gameIntroStepsViewModel.bluetoothManager
            when (p1 as ConnectionChangeState) {
                ConnectionChangeState.IDLE -> Unit
                ConnectionChangeState.CONNECTED -> {
                    // The label depends on two facts. A sensor connected earlier in this view
                    // model gives a reconnection label, otherwise an initial one.
                    // isSensorConnecting being set gives the plain variant, otherwise the masked
                    // one.
                    if (gameIntroStepsViewModel.state.value.isConnectingOrTurningOn) {
                        if (gameIntroStepsViewModel.sensorWasConnected) {
                            gameIntroStepsViewModel.setConnectionTypeLabel(
                                if (gameIntroStepsViewModel.state.value.isSensorConnecting) ConnectionType.RECONNECTION.value
                                else ConnectionType.RECONNECTION_MASKED.value
                            )
                        } else {
                            gameIntroStepsViewModel.setConnectionTypeLabel(
                                if (gameIntroStepsViewModel.state.value.isSensorConnecting) ConnectionType.INITIAL_CONNECTION.value
                                else ConnectionType.INITIAL_CONNECTION_MASKED.value
                            )
                        }
                        gameIntroStepsViewModel.viewModelScope.launch(
                            block = OnSensorConnectedCoroutine(gameIntroStepsViewModel, null)
                        )
                    } else if (gameIntroStepsViewModel.state.value.isFirmwareUpdate) {
                        gameIntroStepsViewModel.setConnectionTypeLabel(ConnectionType.RECONNECTION.value)
                        gameIntroStepsViewModel.isBluetoothUnsupported = false
                        val firmwareUpdateManager = gameIntroStepsViewModel.firmwareUpdateManager
                        // The newly uploaded image must be active but not yet confirmed
                        val destination = firmwareUpdateManager.images.firstOrNull {
                            it.version == firmwareUpdateManager.targetVersion && it.active && !it.confirmed
                        }
                        // Confirmation is launched on the firmware manager's ioScope with the
                        // Bluetooth manager's count. When no image matches, the case is only
                        // logged. In both cases progress still goes to 100, and the follow-up
                        // action runs 500 ms later.
                        if (destination != null) {
                            val count = bluetoothManager.getCount()
                            firmwareUpdateManager.ioScope.launch(
                                block = ConfirmImageSuspend(firmwareUpdateManager, destination, count, null)
                            )
                        } else {
                            EventLogger.DEBUG_LOGGER.debug("New version image not active in: " + firmwareUpdateManager.images.toFirmwareImageLogs())
                        }
                        val stateHolder = gameIntroStepsViewModel.state
                        stateHolder.value = stateHolder.value.copy(progressInfo = ProgressInfo.FIRMWARE_UPDATE_PROGRESS_INFO_100)
                        ScreenHelpers.launchAfterDelay(gameIntroStepsViewModel, 500L, ActionThunk(gameIntroStepsViewModel, 5))
                    } else if (gameIntroStepsViewModel.state.value.isBeforeConnecting && !gameIntroStepsViewModel.sensorWasConnected) {
                        gameIntroStepsViewModel.setConnectionTypeLabel(ConnectionType.INITIAL_CONNECTION_MASKED.value)
                    } else {
                        // Any other connection outside the connecting and firmware phases triggers
                        // onRetry and a masked reconnection label.
                        bluetoothManager.onRetry()
                        gameIntroStepsViewModel.setConnectionTypeLabel(ConnectionType.RECONNECTION_MASKED.value)
                    }
                    // The flag is set only after the label choices above, which read its previous
                    // value to tell initial connections from reconnections.
                    gameIntroStepsViewModel.sensorWasConnected = true
                }
                ConnectionChangeState.TIMED_OUT_NO_DATA -> {
                    gameIntroStepsViewModel.viewModelScope.launch(
                        block = GameIntroSensorTimeoutContinuation(gameIntroStepsViewModel, null)
                    )
                }
                ConnectionChangeState.TIMED_OUT -> gameIntroStepsViewModel.finishIntro()
                ConnectionChangeState.DISCONNECTED -> {
                    // Disconnects during a firmware update are ignored. After an earlier
                    // connection outside the connection phase, the sensor is reconnected and the
                    // disconnection tracked. After an earlier connection with no reconnect under
                    // way, it is only tracked. While the sensor is connecting, the connection is
                    // dropped instead.
                    if (!gameIntroStepsViewModel.state.value.isFirmwareUpdate) {
                        if (gameIntroStepsViewModel.state.value.isNotInConnectionPhase && gameIntroStepsViewModel.sensorWasConnected) {
                            gameIntroStepsViewModel.connectSensor(HH.D_2.m(gameIntroStepsViewModel.sensorState?.isConnected()), false, null)
                            gameIntroStepsViewModel.trackSensorDisconnection("placement")
                        } else if (gameIntroStepsViewModel.sensorWasConnected && !gameIntroStepsViewModel.isReconnecting) {
                            gameIntroStepsViewModel.trackSensorDisconnection("placement")
                        } else if (gameIntroStepsViewModel.state.value.isSensorConnecting) {
                            gameIntroStepsViewModel.mileLor.disconnect()
                        }
                    }
                }
                ConnectionChangeState.CONNECTED_CHECKING_DATA, ConnectionChangeState.CONNECTED_DATA_CHECKED -> {
                    // Data-check progress moves the intro forward only while the sensor turning-on
                    // step is showing.
                    if (gameIntroStepsViewModel.state.value.isSensorTurningOn) {
                        gameIntroStepsViewModel.goToStep(EvveVioStep.SENSOR_CONNECTING)
                    }
                }
            }
            Unit
        }
        6 -> {
            target as SpecialConditionSelection
            p1 as SpecialConditionUiState
            p1.copy(
                false,
                specialConditionConfig = target.specialConditionOptions?.options?.firstOrNull {
                    it.key == target.selectedOption?.selectedOption
                },
                specialConditionOptions = target.specialConditionOptions?.options
            )
        }
        else -> {
            val insertOtpViewModel = target as InsertOtpViewModel
            // Remaining time in milliseconds, rounded up to whole seconds
            val secondsAndMinutes = TimeUtils.splitSeconds(ceil((p1 as Long) / 1000.0f).toInt())
            val stateHolder = insertOtpViewModel.state
            // For example, p1 = 61500 ms gives 61.5 s, rounded up to 62, which splitSeconds
            // divides. isActionInProgress is set to true on every tick.
            stateHolder.value = stateHolder.value.copy(
                seconds = secondsAndMinutes.first,
                minutes = secondsAndMinutes.second,
                isActionInProgress = true
            )
            Unit
        }
    }
}
