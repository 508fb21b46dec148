/*
 * Drives a multi-step intro screen that walks the user through sensor cleaning, Bluetooth
 * permissions, turning the pod on, connecting, firmware update and placement. goToIntroStep builds
 * the item for a step, trims the visible step list and writes it to state. The button handlers
 * choose the next step from the permission state in sensor, locationServicesRequested, the
 * Bluetooth manager's enabled and connected flags and connectionState. The UI must assign sensor
 * and the three callback properties, because until then the permission checks read false and the
 * callbacks do nothing. finishIntro disconnects, then picks a connection type and may navigate or
 * reconnect.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package game.intro

import com.talratix.guarda.R
import androidx.activity.result.IntentSenderRequest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import android.content.Intent
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.battery.BatteryThreshold
import app.bluetooth2.BluetoothManager2
import app.bluetooth2.BluetoothManager2.Companion.clearTimeout
import app.bluetooth2.FakePodDevice
import cipher.util.ToggleStateHolder
import firmwareupdate.FirmwareUpdateManager
import app.navigation17.GameIntroSteps
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.sessiondata.SessionDataLogger
import app.storage.bloom.BloomPreferences
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.bluetooth.manager.ConnectionChangeState
import com.talratix.guarda.game.common.evvevio.MessageResArgType
import com.talratix.guarda.game.common.evvevio.EvveVioStep
import com.talratix.guarda.session.logging.sessiondata.events.ConnectionType
import extensions.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import permissions.isPrimaryReady
import permissions.shouldOpenSettings
import milelor.MileLorViewModel
import evvevio.StepAnimation
import evvevio.EvveVioStepItem
import evvevio.EvveVioStepsUiState

class GameIntroStepsViewModel(
    val fireAndForgetScope: CoroutineScope,
    val sessionDataLogger: SessionDataLogger,
    val firmwareUpdateManager: FirmwareUpdateManager,
    val appSharedPreferences: AppSharedPreferences,
    val bloomPreferences: BloomPreferences,
    val batteryConfigs: BatteryThreshold,
    val bluetoothManager: BluetoothManager2,
    val foregroundMonitor: ToggleStateHolder,
    savedStateHandle: SavedStateHandle,
) : MileLorViewModel<EvveVioStepsUiState>(bluetoothManager) {

    /**
     * Permission state supplied by the UI. While it is null, every allPermissionsGranted check
     * here reads false through orFalse, and the BLUETOOTH_PERMISSIONS item gets null title,
     * message and button texts.
     */
    var sensor: MultiplePermissionsState? = null
    /**
     * Read only by finishIntro: true picks RECONNECTION over INITIAL_CONNECTION and blocks the
     * INITIAL_CONNECTION_MASKED branch. Nothing in this class sets it.
     */
    var isReconnecting = false
    var wasConnected = false
    /**
     * Becomes true on the first press of the permissions button. From then on, the
     * BLUETOOTH_PERMISSIONS texts and the open-settings path use their post-request branches.
     */
    var locationServicesRequested = false

    /**
     * Read once at construction from the GameIntroSteps route arguments in the saved state.
     */
    val isRestored =
        savedStateHandle.toRoute<GameIntroSteps>().isFirstSession

    /**
     * Called instead of a new permission request when an earlier request was refused and settings
     * must be opened. The default does nothing.
     */
    var onConnectedAction: () -> Unit = {}

    /** The firmware check's answer once it ran: true when a new image was flashed. */
    var firmwareUpdateAction: Boolean? = null

    /**
     * Passed to requestEnableLocation when the manager reports disabled.
     */
    var enableLocationServicesAction: (IntentSenderRequest) -> Unit = {}
    /**
     * Receives the manager's settings intent when permissions are granted and it is enabled but
     * not connected.
     */
    var onSettingsIntentAction: (Intent) -> Unit = {}

    /**
     * Starts at 1, so the first connectToSensor passes false as its second argument. After
     * connectSensor calls incrementConnectionAttempts once, later calls pass true.
     */
    var connectionAttempts = 1
    /**
     * False for a FakePodDevice manager. For any other manager it is null until something sets it.
     */
    var isBluetoothUnsupported: Boolean? = if (bluetoothManager is FakePodDevice) false else null
    /**
     * 15 seconds (1000 × 15). finishIntro sets it to 0 on the firmware-update path.
     */
    var connectionTimeoutMs = 1000 * 15L

    /**
     * The list starts empty, so this first call appends SENSOR_CLEANING as item 0. The collector
     * then calls onRetry whenever the foreground flag turns true and onFinish when it turns false,
     * and collectLatest drops a pending value once a newer one arrives.
     */
    init {
        goToIntroStep(EvveVioStep.SENSOR_CLEANING)

        viewModelScope.launch {
            foregroundMonitor.enabled.collectLatest {
                if (it) bluetoothManager.onRetry() else bluetoothManager.onFinish()
            }
        }
    }

    fun connectToSensor() {
        val sensor = sensor
        // Passes the granted flag, whether this is a retry (attempts > 1), and the counter
        // callback for connectSensor to call.
        connectSensor(sensor?.allPermissionsGranted.orFalse(), connectionAttempts > 1, ::incrementConnectionAttempts)
    }

    private fun incrementConnectionAttempts() {
        connectionAttempts++
    }

    /**
     * With no arguments it rebuilds the current step, so texts that depend on permission or
     * Bluetooth state can be refreshed. A null step does nothing.
     */
    fun goToIntroStep(step: EvveVioStep? = state.value.currentStep, updateCurrentStep: Boolean = false) {
        step?.let {
            val sensorState = sensor
            val hasRequested = locationServicesRequested
            // These values are read once per call, so the built texts reflect the state at this
            // moment. A later change shows only after another goToIntroStep call.
            val isLocationEnabled = bluetoothManager.isEnabled()
            // The lambdas let each item carry a reference to the matching private handler as its
            // button action.
            val goToStep: (EvveVioStep) -> Unit = ::goToIntroStep
            val onIntroComplete = { onIntroCompleted() }
            val onCleaning = { onSensorCleaningButtonClick() }
            val onBluetoothEnable = { onBluetoothPermissionsButtonClick() }
            val onPodStarted = { onPodTurnedOnButtonClicked() }
            val onPodConnected = { onPodConnectedButtonClick() }

            val item = when (it) {
                EvveVioStep.SENSOR_CLEANING -> EvveVioStepItem(
                    evveVioStep = EvveVioStep.SENSOR_CLEANING,
                    titleRes = R.string.session_cleaning_title,
                    messageRes = R.string.session_cleaning_message,
                    messageResArgType = MessageResArgType.POD_NAME,
                    tipCardTextRes = null,
                    animation = null,
                    imageRes = R.drawable.cta_background_gradient,
                    buttonActionRes = R.string.session_cleaning_action,
                    buttonAction = onCleaning
                )

                EvveVioStep.BLUETOOTH_PERMISSIONS -> {
                    // The message is chosen in order. Before any request it is the general
                    // message. After one, a ready primary permission on API 31+ gives the
                    // pod-named Bluetooth text. A ready primary permission on an older API, or a
                    // disabled manager, gives the _11_12 text. Otherwise it is the general text
                    // again.
                    val messageId = sensorState?.let {
                        when {
                            !hasRequested -> R.string.session_permissions_message
                            it.isPrimaryReady && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> R.string.session_bluetooth_permissions_message_11_12
                            it.isPrimaryReady || !isLocationEnabled -> R.string.session_permissions_message_11_12
                            else -> R.string.session_permissions_message
                        }
                    }
                    // Only the pod-named Bluetooth message takes POD_NAME as its argument type;
                    // every other message takes APP_NAME.
                    EvveVioStepItem(
                        evveVioStep = EvveVioStep.BLUETOOTH_PERMISSIONS,
                        titleRes = sensorState?.let {
                            // The title matches the third message branch: title_pod_connection
                            // only after a request, when the API 31+ primary case does not apply,
                            // and when primary is ready or the manager is disabled.
                            if (hasRequested && !(it.isPrimaryReady && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && (it.isPrimaryReady || !isLocationEnabled)) R.string.title_pod_connection
                            else R.string.session_intro_bluetooth_permissions_message
                        },
                        messageRes = messageId,
                        messageResArgType = if (messageId == R.string.session_bluetooth_permissions_message_11_12) MessageResArgType.POD_NAME
                        else MessageResArgType.APP_NAME,
                        tipCardTextRes = null,
                        animation = null,
                        imageRes = R.drawable.cta_background_secondary,
                        buttonAction = onBluetoothEnable,
                        buttonActionRes = sensorState?.let {
                            // After a request, the first match wins: ready and connected gives the
                            // continue label, ready alone gives enable-required, an enabled
                            // manager gives enable-location, and anything else gives continue.
                            // Before any request the label is always enable-location.
                            if (hasRequested) {
                                when {
                                    it.isPrimaryReady && bluetoothManager.isConnected() -> R.string.session_cleaning_action
                                    it.isPrimaryReady -> R.string.session_bluetooth_enable_required
                                    isLocationEnabled -> R.string.session_bluetooth_permissions_enable_location
                                    else -> R.string.session_cleaning_action
                                }
                            } else {
                                R.string.session_bluetooth_permissions_enable_location
                            }
                        }
                    )
                }
                EvveVioStep.SENSOR_TURNING_ON -> EvveVioStepItem(
                    evveVioStep = EvveVioStep.SENSOR_TURNING_ON,
                    titleRes = R.string.title_pod_start,
                    messageRes = R.string.message_pod_start,
                    animation = StepAnimation(R.raw.session_loki_on_loader),
                    imageRes = null,
                    buttonActionRes = R.string.intro_turn_on_found_pod,
                    buttonAction = onPodStarted
                )
                // Has no button, so nothing in this item moves the flow on.
                EvveVioStep.SENSOR_CONNECTING -> EvveVioStepItem(
                    evveVioStep = EvveVioStep.SENSOR_CONNECTING,
                    titleRes = R.string.title_pod_start_connecting,
                    messageRes = R.string.message_pod_start_connecting,
                    animation = StepAnimation(R.raw.session_loki_search, "connectingStart"),
                    imageRes = null,
                    buttonActionRes = null,
                    buttonAction = null
                )
                // Like SENSOR_CONNECTING, this item has no button and only shows the update
                // screen.
                EvveVioStep.SENSOR_FIRMWARE_UPDATE -> EvveVioStepItem(
                    evveVioStep = EvveVioStep.SENSOR_FIRMWARE_UPDATE,
                    titleRes = R.string.session_pod_update_title,
                    messageRes = R.string.session_pod_update_message,
                    messageResArgType = MessageResArgType.POD_NAME,
                    tipCardTextRes = null,
                    animation = null,
                    imageRes = R.drawable.cta_background_animated,
                    buttonActionRes = null,
                    buttonAction = null
                )
                EvveVioStep.SENSOR_CONNECTED -> EvveVioStepItem(
                    evveVioStep = EvveVioStep.SENSOR_CONNECTED,
                    titleRes = R.string.title_pod_connected,
                    messageRes = R.string.message_pod_connected,
                    animation = StepAnimation(R.raw.session_loki_search, "connectedStart"),
                    imageRes = null,
                    buttonActionRes = R.string.session_cleaning_action,
                    buttonAction = onPodConnected
                )
                // Moves straight to PLACEMENT_CONNECTION through goToIntroStep, with no checks.
                EvveVioStep.PLACEMENT_OVERVIEW -> EvveVioStepItem(
                    evveVioStep = EvveVioStep.PLACEMENT_OVERVIEW,
                    titleRes = R.string.intro_plcmnt_title,
                    messageRes = R.string.intro_plcmnt_header,
                    animation = null,
                    tipCardTextRes = R.string.session_placement_overview_message,
                    imageRes = R.drawable.ic_vector_guide,
                    buttonActionRes = R.string.session_cleaning_action,
                    buttonAction = { goToStep(EvveVioStep.PLACEMENT_CONNECTION) }
                )
                // Its button ends the intro through onIntroCompleted.
                EvveVioStep.PLACEMENT_CONNECTION -> EvveVioStepItem(
                    evveVioStep = EvveVioStep.PLACEMENT_CONNECTION,
                    titleRes = R.string.title_session_existing_sensor,
                    messageRes = R.string.message_session_existing_sensor,
                    animation = null,
                    tipCardTextRes = R.string.message_already_connected_pod,
                    imageRes = R.drawable.ic_pod_existing,
                    buttonActionRes = R.string.session_cleaning_action,
                    buttonAction = onIntroComplete
                )
            }

            val currentItems = state.value.introStepsItems
            // This is -1 when the target step is not in the list yet.
            val currentItemIndex = currentItems.indexOfFirst { items -> items.evveVioStep == step }

            // Keep the steps before the target one (or up to the current one when it is new), then append or replace the last.
            val mutableItems = currentItems.toMutableList()
            // Example: the list is [CLEANING, PERMISSIONS], the index is 1 and the target is
            // TURNING_ON, which is not in the list. subList(0, 2) keeps both items and TURNING_ON
            // is appended at index 2. Going back to PERMISSIONS cuts the list to [CLEANING] and
            // appends PERMISSIONS again. subList is a view of the fresh copy, so add and set act
            // on that copy and never on the list already in state.
            var introStepsUiState: MutableList<EvveVioStepItem> = mutableItems
            if (mutableItems.isNotEmpty()) {
                introStepsUiState = if (currentItemIndex == -1) {
                    mutableItems.subList(0, state.value.introStepIndex + 1)
                } else {
                    mutableItems.subList(0, currentItemIndex)
                }
            }
            // When the target is new, this replaces the current item instead of stacking a new
            // one. An empty list falls through to add.
            if (updateCurrentStep && introStepsUiState.isNotEmpty()) {
                introStepsUiState[introStepsUiState.lastIndex] = item
            } else {
                introStepsUiState.add(item)
            }

            updateState {
                copy(
                    introStepsItems = introStepsUiState,
                    introStepIndex = introStepsUiState.indexOfFirst { t -> t.evveVioStep == step }
                )
            }

            // Clears the manager's timeout on entering SENSOR_CONNECTING unless data is already
            // checked. This runs after the state update.
            if (step == EvveVioStep.SENSOR_CONNECTING) {
                if (connectionState.value != ConnectionChangeState.CONNECTED_DATA_CHECKED) {
                    bluetoothManager.clearTimeout()
                } else return
            }
        }
    }

    private fun onSensorCleaningButtonClick() {
        val manager = bluetoothManager
        sessionDataLogger.analyticsTracker.trackSessionEvent("MA_pod_clean_completed")
        // Skips the permissions step only when permissions are granted and the manager is both
        // connected and enabled. An active or checked data link then goes straight to
        // SENSOR_CONNECTING, and anything else goes to SENSOR_TURNING_ON.
        if (sensor?.allPermissionsGranted.orFalse() && manager.isConnected() && manager.isEnabled()) {
            goToIntroStep(
                if (connectionState.value == ConnectionChangeState.CONNECTED_CHECKING_DATA ||
                    connectionState.value == ConnectionChangeState.CONNECTED_DATA_CHECKED
                ) EvveVioStep.SENSOR_CONNECTING else EvveVioStep.SENSOR_TURNING_ON
            )
        } else {
            goToIntroStep(EvveVioStep.BLUETOOTH_PERMISSIONS)
        }
    }

    fun onBluetoothPermissionsButtonClick() {
        // This is set before any early return, so later rebuilds of BLUETOOTH_PERMISSIONS pick the
        // post-request texts. Nothing in this class sets it back to false.
        // Before the first request a permission reads as denied with no rationale too: only one
        // still so after a request is refused for good.
        val askedBefore = locationServicesRequested
        locationServicesRequested = true
        // Reaching here with askedBefore true means a second or later press.
        if (askedBefore && sensor?.shouldOpenSettings.orFalse()) {
            onConnectedAction()
            return
        }
        // With sensor null, the safe call means no request is launched.
        if (!sensor?.allPermissionsGranted.orFalse()) {
            sensor?.launchMultiplePermissionRequest()
        } else {
            val manager = bluetoothManager
            // Permissions come first, then enabling, then the connected check. Each branch
            // returns, so one press does at most one of these.
            if (!manager.isEnabled()) {
                manager.requestEnableLocation(enableLocationServicesAction)
                return
            }
            if (manager.isConnected()) {
                goToIntroStep(
                    if (connectionState.value == ConnectionChangeState.CONNECTED_CHECKING_DATA ||
                        connectionState.value == ConnectionChangeState.CONNECTED_DATA_CHECKED
                    ) EvveVioStep.SENSOR_CONNECTING else EvveVioStep.SENSOR_TURNING_ON
                )
                return
            }
            // No action when the manager returns a null intent.
            manager.getSettingsIntent()?.let { onSettingsIntentAction(it) }
        }
    }

    /**
     * goToIntroStep returns Unit, and run logs the event after the step change.
     */
    private fun onPodTurnedOnButtonClicked() = goToIntroStep(EvveVioStep.SENSOR_CONNECTING)
        .run { sessionDataLogger.analyticsTracker.trackSessionEvent("MA_pod_turned_on_button") }

    private fun onPodConnectedButtonClick() {
        val analytics = sessionDataLogger.analyticsTracker
        // Sends the firmware version read from the tracker with the event.
        analytics.trackSessionEvent("MA_pod_connection_completed", hashMapOf("fw_version" to analytics.firmwareVersion))
        goToIntroStep(EvveVioStep.PLACEMENT_OVERVIEW)
    }

    private fun onIntroCompleted() {
        val analytics = sessionDataLogger.analyticsTracker
        analytics.trackSessionEvent("MA_pod_placement_completed", hashMapOf("fw_version" to analytics.firmwareVersion))
        // finishIntro is not a suspend function; this only runs it on viewModelScope after the
        // placement event is tracked.
        viewModelScope.launch {
            finishIntro()
        }
    }

    /**
     * Disconnect and onCancel run before the state is read. The when then takes the first match:
     * connecting navigates to loading, updating sets a zero timeout and navigates, earlier
     * connections only set the masked type, and not connected starts a fresh connect. If none
     * match, nothing further happens.
     */
    fun finishIntro() {
        bluetoothManager.disconnect()
        bluetoothManager.onCancel()

        val currentState = state.value
        val isConnecting = currentState.isSensorConnecting
        val isUpdating = currentState.isFirmwareUpdate
        // A reconnect never counts as having earlier connections here.
        val hasPreviousConnections = currentState.isBeforeConnecting && !isReconnecting

        when {
            isConnecting -> {
                if (isReconnecting) {
                    setConnectionType(ConnectionType.RECONNECTION)
                } else {
                    setConnectionType(ConnectionType.INITIAL_CONNECTION)
                }

                navigateTo(SessionDestinations.gameLoadingDirection)
            }
            isUpdating -> {
                setConnectionType(ConnectionType.RECONNECTION_AFTER_UPDATE)
                connectionTimeoutMs = 0L

                navigateTo(SessionDestinations.gameLoadingDirection)
            }
            hasPreviousConnections -> {
                setConnectionType(ConnectionType.INITIAL_CONNECTION_MASKED)
            }
            !isConnected() -> {
                setConnectionType(ConnectionType.RECONNECTION)
                val isPairing = sensor?.allPermissionsGranted ?: false
                // Not a retry and no attempt callback, so connectionAttempts does not change.
                connectSensor(isPairing, false, null)
            }
        }
    }

    /**
     * Each read builds a new default EvveVioStepsUiState.
     */
    override val uiState get() = EvveVioStepsUiState()
}
