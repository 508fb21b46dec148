/*
 * Runs a step-by-step intro wizard that takes the user through sensor setup, Bluetooth
 * permissions, connection, placement and practice before a game session. Each call to
 * goToIntroStep builds the screen for one EvveVioStep, cuts the step history held in
 * IntroStepsUiState back to that point, and records which of three wizard phases is active. There
 * are two parallel screen tables: one is used when isNewPod() is true and the other in every other
 * case. Button actions on those screens either call goToIntroStep again or call handlers that
 * check permissions, location and Bluetooth through bluetoothManager. The host UI must assign
 * blePermission and the callback properties, because the handlers read them when a button is
 * pressed. The wizard is left either through Navigate to calibration in onKeepPhoneNearFinishClick
 * or through START_GAME in navigateToGame.
 */
package com.talratix.guarda.game.intro.ui.gameintrostep

import analytics.SessionDataLogger
import android.content.Intent
import android.os.Build
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.SavedStateHandle
import battery.BatteryConfigs
import bluetoothmanager.BluetoothManager
import com.talratix.guarda.R
import com.talratix.guarda.bluetooth.ConnectionChangeState
import com.talratix.guarda.game.common.evvevio.EvveVioStep
import com.talratix.guarda.game.common.evvevio.models.WizardStep
import com.talratix.guarda.game.common.evvevio.models.WizardStepStatus
import com.talratix.guarda.game.logic.events.ConnectionType
import dimens.IntroDimens
import events.UiEvent
import extensions.orFalse
import featuretoggle.RemoteFeatureToggle
import firmware.FirmwareUpdateManager
import flavor.ProductFlavorProvider
import introbase.BaseIntroStepsViewModel
import introbase.IntroStepsAdapter
import introsteps.IntroStepScreen
import introsteps.IntroStepScreens
import introsteps.IntroStepsUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.Destination
import navigation.GameNavigationEvent
import permissions.BlePermissionState
import permissionstatus.isPermanentlyDenied
import permissionstatus.isPermissionDenied
import app.preferences2.MemberPreferences as AppSharedPreferences
import qa.QaLocalStorage
import viewmodelutils.launchDelayed
import viewstate.ViewState

/**
 * Parameters that are not declared as val are passed straight to BaseIntroStepsViewModel. The
 * methods below read bluetoothManager, uiState, isNewPod(), isSensorConnected() and
 * connectToSensor from that base class.
 */
class GameIntroStepsViewModel(
    isInitialConnection: Boolean,
    skipPermissionScreens: Boolean,
    val fireAndForgetScope: CoroutineScope,
    val productFlavor: ProductFlavorProvider?,
    val sessionDataLogger: SessionDataLogger,
    val firmwareUpdateManager: FirmwareUpdateManager,
    val appSharedPreferences: AppSharedPreferences,
    val batteryConfigs: BatteryConfigs,
    val remoteFeatureToggle: RemoteFeatureToggle,
    savedStateHandle: SavedStateHandle,
    bluetoothManager: BluetoothManager,
    adapter: IntroStepsAdapter?,
    qaLocalStorage: QaLocalStorage,
) : BaseIntroStepsViewModel(
    bluetoothManager,
    adapter,
    isInitialConnection,
    skipPermissionScreens,
    qaLocalStorage
) {

    /**
     * Stays null until the UI assigns it. Every read goes through ?. and orFalse, so while it is
     * null the permissions count as not granted, and the Bluetooth screen gets null subtitle,
     * description and button texts.
     */
    var blePermission: BlePermissionState? = null
    /**
     * Decides which ConnectionType onKeepPhoneNearFinishClick reports. When true, it also turns
     * off the masked-connection branch there.
     */
    var isReconnecting: Boolean = false
    var isIntroStarted: Boolean = false
    /**
     * Set to true on the first press of the Bluetooth permissions button and never reset in this
     * class. From then on, every build of the Bluetooth screen uses the after-request decision
     * tables instead of the first-ask texts.
     */
    var permissionsRequested: Boolean = false
    /**
     * Returns whether the placement answer is correct. When it is unset,
     * showPelvicFloorInstructions does nothing.
     */
    var onShowBottomSheetRight: (() -> Boolean)? = null
    /**
     * Invoked by startPracticeFlow before the practice-completed screen is scheduled. It does
     * nothing while null.
     */
    var onPracticeFlowButtonClick: (() -> Unit)? = null

    /**
     * Read once during construction. It is declared above the init block so the start-step choice
     * there can use it. requireNotNull throws IllegalArgumentException if the saved state lacks
     * the key or holds null, so the caller must always supply it.
     */
    val isFirstSession: Boolean =
        requireNotNull(savedStateHandle.get<Boolean>("isFirstSession"))

    /**
     * The defaults are no-ops; the host replaces them. onGetStartedButtonClick runs when
     * permissions are permanently denied. onKeepPhoneNearFinished receives the IntentSenderRequest
     * from requestEnableLocation. onBluetoothDeniedOnceClick receives enableBluetoothIntent when
     * Bluetooth is off.
     */
    var onGetStartedButtonClick: () -> Unit = {}
    var onKeepPhoneNearFinished: (IntentSenderRequest) -> Unit = {}
    var onBluetoothDeniedOnceClick: (Intent) -> Unit = {}

    /**
     * Starts at 1 and grows by one each time connectToSensor calls the incrementConnectionAttempts
     * callback that retryConnection passes in. The retry flag given to connectToSensor stays false
     * until this value passes 1.
     */
    var retriesFindSensorToolbarCount: Int = 1
    /**
     * Fixed at construction: null in the new-pod flow and false otherwise.
     */
    var isFindSensorToolbarCountdown: Boolean? = if (isNewPod()) null else false
    /**
     * Defaults to 15000. It is set to 0 only on the reconnect-after-update path of
     * onKeepPhoneNearFinishClick, just before navigating to calibration.
     */
    var loadingActionDuration: Long = 15000L

    /**
     * Logs the intro start, then opens the first screen. The order of the when matters. A new pod
     * always starts at cleaning, even on a first session. A first session without a new pod starts
     * at setup. Other sessions start at wake-up or cleaning, depending on shouldShowSensorWakeUp.
     */
    init {
        sessionDataLogger.logIntroStart()
        val startStep = when {
            isNewPod() -> EvveVioStep.SENSOR_CLEANING
            isFirstSession -> EvveVioStep.SENSOR_SETUP
            else -> if (appSharedPreferences.shouldShowSensorWakeUp) {
                EvveVioStep.SENSOR_WAKE_UP
            } else {
                EvveVioStep.SENSOR_CLEANING
            }
        }
        // blePermission is still null here. None of the possible start steps is
        // BLUETOOTH_PERMISSIONS, so the null permission texts cannot appear on the first screen.
        goToIntroStep(startStep)

        if (isInitialConnection) {
            val isSensorReady = (uiState.value as IntroStepsUiState).isSensorReady
        }
    }

    /**
     * Drops the current Bluetooth link and resets connectionChangeState to IDLE, then acts on the
     * first matching case. The order of checks is: sensor ready, then reconnected after update,
     * then masked first connection, then not connected. If the sensor is still connected and no
     * flag matches, nothing else happens.
     */
    fun onKeepPhoneNearFinishClick() {
        val bluetoothManager = this.bluetoothManager
        // The disconnect is requested before any check runs, so the isSensorConnected() test in
        // the last branch is made after disconnect() has been called.
        bluetoothManager.connection.disconnect()
        bluetoothManager.connectionChangeState.value = ConnectionChangeState.IDLE
        val uiState = this.uiState
        // Each branch re-reads uiState.value and casts it, which relies on the state always being
        // the IntroStepsUiState supplied by createInitialState. A ready sensor wins even if
        // isReconnectedAfterUpdate is also set.
        if ((uiState.value as IntroStepsUiState).isSensorReady) {
            if (isReconnecting) {
                // isReconnecting only picks between RECONNECTION and INITIAL_CONNECTION. Both
                // cases go on to Calibration.
                trackConnectionType(ConnectionType.RECONNECTION.value)
            } else {
                trackConnectionType(ConnectionType.INITIAL_CONNECTION.value)
            }
            sendEvent(UiEvent.Navigate(Destination.Game.Calibration))
        } else if ((uiState.value as IntroStepsUiState).isReconnectedAfterUpdate) {
            // Reached only when the sensor is not ready. It logs the after-update type, zeroes
            // loadingActionDuration and navigates to Calibration, the same target as the ready
            // case.
            trackConnectionType(ConnectionType.RECONNECTION_AFTER_UPDATE.value)
            loadingActionDuration = 0L
            sendEvent(UiEvent.Navigate(Destination.Game.Calibration))
        } else if ((uiState.value as IntroStepsUiState).isMaskedConnection && !isReconnecting) {
            // On a masked first connection only the type is tracked. The user stays on the current
            // screen with no navigation and no reconnect.
            trackConnectionType(ConnectionType.INITIAL_CONNECTION_MASKED.value)
        } else if (!isSensorConnected()) {
            trackConnectionType(ConnectionType.RECONNECTION.value)
            // Reconnects with the retry flag set to false and no attempt callback, so this path
            // never advances retriesFindSensorToolbarCount. A null blePermission is passed as
            // false.
            connectToSensor((blePermission?.isAllPermissionsGranted()).orFalse(), false, null)
        }
    }

    /**
     * Gives the base class an IntroStepsUiState, which is the type every cast in this class
     * assumes.
     */
    override fun createInitialState(): ViewState = IntroStepsUiState(0)

    /**
     * Worked example: with the counter at 1, the first retry passes false. Once connectToSensor
     * has called the increment and the counter is 2, later retries pass true.
     */
    fun retryConnection() {
        connectToSensor(
            (blePermission?.isAllPermissionsGranted()).orFalse(),
            retriesFindSensorToolbarCount > 1,
            ::incrementConnectionAttempts,
        )
    }

    /**
     * Used only as the callback that retryConnection hands to connectToSensor.
     */
    private fun incrementConnectionAttempts() {
        retriesFindSensorToolbarCount++
    }

    /**
     * Maps a step to the status of the three wizard phases. It returns null when the session is
     * not the first one. It also returns null for steps outside the listed groups, such as
     * SENSOR_FIRMWARE_UPDATE or a null step.
     */
    fun getIntroStepWizardCompletedStatus(
        currentStep: EvveVioStep?,
    ): Map<WizardStep, WizardStepStatus>? {
        if (!isFirstSession) return null

        return when (currentStep) {
            EvveVioStep.SENSOR_SETUP,
            EvveVioStep.SENSOR_WAKE_UP,
            EvveVioStep.SENSOR_CLEANING,
            EvveVioStep.BLUETOOTH_PERMISSIONS,
            EvveVioStep.SENSOR_CONNECTING -> {
                // Every step before the connection succeeds, including the permissions and
                // connecting screens, keeps SETUP active.
                mapOf(
                    WizardStep.SETUP to WizardStepStatus.ACTIVE,
                    WizardStep.PLACEMENT to WizardStepStatus.INACTIVE,
                    WizardStep.PRACTICE to WizardStepStatus.INACTIVE,
                )
            }
            // Connected is treated as the last step of setup, so SETUP becomes ACTIVE_LAST_STEP.
            EvveVioStep.SENSOR_CONNECTED -> {
                mapOf(
                    WizardStep.SETUP to WizardStepStatus.ACTIVE_LAST_STEP,
                    WizardStep.PLACEMENT to WizardStepStatus.INACTIVE,
                    WizardStep.PRACTICE to WizardStepStatus.INACTIVE,
                )
            }
            // Example: PLACEMENT_OVERVIEW gives SETUP COMPLETED, PLACEMENT ACTIVE and PRACTICE
            // INACTIVE.
            EvveVioStep.PLACEMENT_FIT,
            EvveVioStep.PLACEMENT_LUBRICATION,
            EvveVioStep.PLACEMENT_POSITIONING,
            EvveVioStep.PLACEMENT_SENSOR,
            EvveVioStep.PLACEMENT_PHONE,
            EvveVioStep.PLACEMENT_OVERVIEW,
            EvveVioStep.PLACEMENT_CONNECTION,
            -> {
                mapOf(
                    WizardStep.SETUP to WizardStepStatus.COMPLETED,
                    WizardStep.PLACEMENT to WizardStepStatus.ACTIVE,
                    WizardStep.PRACTICE to WizardStepStatus.INACTIVE,
                )
            }
            // The placement error step counts as the end of placement, exactly like
            // PLACEMENT_COMPLETED.
            EvveVioStep.PLACEMENT_COMPLETED,
            EvveVioStep.PLACEMENT_PELVIC_FLOOR_INSTRUCTIONS_ERROR,
            -> {
                mapOf(
                    WizardStep.SETUP to WizardStepStatus.COMPLETED,
                    WizardStep.PLACEMENT to WizardStepStatus.ACTIVE_LAST_STEP,
                    WizardStep.PRACTICE to WizardStepStatus.INACTIVE,
                )
            }
            // Practice becomes active only after both earlier phases are marked completed.
            EvveVioStep.PRACTICE_OVERVIEW -> {
                mapOf(
                    WizardStep.SETUP to WizardStepStatus.COMPLETED,
                    WizardStep.PLACEMENT to WizardStepStatus.COMPLETED,
                    WizardStep.PRACTICE to WizardStepStatus.ACTIVE,
                )
            }
            // PRACTICE_COMPLETED is reached either from the practice flow or directly from
            // goToPracticeStep when the toggle is off. In both cases practice shows as its last
            // step.
            EvveVioStep.PRACTICE_COMPLETED -> {
                mapOf(
                    WizardStep.SETUP to WizardStepStatus.COMPLETED,
                    WizardStep.PLACEMENT to WizardStepStatus.COMPLETED,
                    WizardStep.PRACTICE to WizardStepStatus.ACTIVE_LAST_STEP,
                )
            }
            else -> null
        }
    }

    /**
     * Builds the screen for step, then rewrites the step history so that returning to an earlier
     * step discards everything after it. A null step leaves the state unchanged.
     */
    fun goToIntroStep(step: EvveVioStep?) {
        if (step != null) {
            // These values are captured once per call. The Bluetooth screen texts therefore
            // reflect permission and location state at the moment the screen is built, and they
            // are not recomputed if that state changes while the screen is showing.
            val blePermission = this.blePermission
            val permissionsRequested = this.permissionsRequested
            val isLocationEnabled = bluetoothManager.deviceSettings.isLocationEnabled()
            val isNewPodFlow = isNewPod()
            // Button lambdas call goToIntroStep through this reference. Each press therefore
            // builds the next screen from current state, not from state captured earlier.
            val goToStep: (EvveVioStep) -> Unit = ::goToIntroStep
            val newStep = when {
                // Differences from the other table: SENSOR_CONNECTED leads straight to
                // PLACEMENT_LUBRICATION, and SENSOR_FIRMWARE_UPDATE has a screen only in this
                // table. Steps with no case here, such as SENSOR_SETUP or PLACEMENT_FIT, fall
                // through to IntroStepScreens.create.
                isNewPodFlow -> {
                    when (step) {
                        // Pressing done goes to onSensorCleaningButtonClick. It jumps to
                        // connecting or to the permissions screen, depending on permission,
                        // Bluetooth and location state.
                        EvveVioStep.SENSOR_CLEANING -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.SENSOR_CLEANING,
                            title = R.string.clean_bloom_sensor,
                            subtitle = R.string.wash_sensor,
                            description = R.string.bloom_new_pod_wash_sensor_message,
                            calloutTitle = R.string.bloom_new_pod_callout_box_hygiene,
                            calloutText = R.string.bloom_new_pod_callout_box_hygiene_description,
                            imageRes = R.drawable.il_sensor_clean,
                            buttonRes = R.string.done_button,
                            buttonAction = ::onSensorCleaningButtonClick,
                        )
                        // No buttonRes or buttonAction is passed, and the back button is hidden,
                        // so the screen itself offers no way forward or back.
                        EvveVioStep.SENSOR_CONNECTING -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.SENSOR_CONNECTING,
                            hideBackButton = true,
                            title = R.string.wake_bloom_sensor,
                            subtitle = R.string.connecting,
                            description = R.string.new_pod_connect_bloom_pod_message,
                            imageRes = R.drawable.il_sensor_power_button,
                        )
                        // This is where new-pod placement starts, at lubrication, with no fit
                        // step.
                        EvveVioStep.SENSOR_CONNECTED -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.SENSOR_CONNECTED,
                            title = R.string.title_connected,
                            subtitle = R.string.now_lets_insert_sensor,
                            description = R.string.lets_insert_message,
                            imageRes = R.drawable.il_step_completed,
                            buttonRes = R.string.lets_do_it,
                            buttonAction = { goToStep(EvveVioStep.PLACEMENT_LUBRICATION) },
                        )
                        // Hides the back button, sets finishBlockNavigation and gives no button
                        // action.
                        EvveVioStep.SENSOR_FIRMWARE_UPDATE -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.SENSOR_FIRMWARE_UPDATE,
                            hideBackButton = true,
                            finishBlockNavigation = true,
                            title = R.string.bloom_ota_title,
                            description = R.string.bloom_ota_text,
                            imageRes = R.drawable.il_step_updating,
                        )
                        // Lubrication, positioning, sensor, phone, overview and connection are
                        // chained one after another by their buttons.
                        EvveVioStep.PLACEMENT_LUBRICATION -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PLACEMENT_LUBRICATION,
                            title = R.string.lubricate_sensor_title,
                            description = R.string.lubricate_sensor_description,
                            imageRes = R.drawable.il_placement_lubrication,
                            buttonRes = R.string.copy_2,
                            buttonAction = { goToStep(EvveVioStep.PLACEMENT_POSITIONING) },
                        )
                        EvveVioStep.PLACEMENT_POSITIONING -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PLACEMENT_POSITIONING,
                            title = R.string.get_comfortable_title,
                            description = R.string.get_comfortable_message,
                            imageRes = R.drawable.il_placement_positioning,
                            buttonRes = R.string.copy_2,
                            buttonAction = { goToStep(EvveVioStep.PLACEMENT_SENSOR) },
                        )
                        EvveVioStep.PLACEMENT_SENSOR -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PLACEMENT_SENSOR,
                            title = R.string.insert_sensor_title,
                            description = R.string.insert_sensor_description,
                            imageRes = R.drawable.il_placement_overview,
                            buttonRes = R.string.done_button,
                            buttonAction = { goToStep(EvveVioStep.PLACEMENT_PHONE) },
                        )
                        EvveVioStep.PLACEMENT_PHONE -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PLACEMENT_PHONE,
                            title = R.string.keep_phone_nearby_title,
                            description = R.string.keep_phone_nearby_message,
                            calloutText = R.string.bluetooth_status_info,
                            calloutTextColor = R.color.sw_neutral_300,
                            imageRes = R.drawable.il_placement_phone,
                            buttonRes = R.string.copy_2,
                            buttonAction = { goToStep(EvveVioStep.PLACEMENT_OVERVIEW) },
                        )
                        EvveVioStep.PLACEMENT_OVERVIEW -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PLACEMENT_OVERVIEW,
                            title = R.string.insert_sensor_title,
                            description = R.string.insert_sensor_description,
                            imageRes = R.drawable.il_placement_overview,
                            buttonRes = R.string.copy_2,
                            buttonAction = { goToStep(EvveVioStep.PLACEMENT_CONNECTION) },
                        )
                        // Calibrate leads to navigateToGame. Depending on the session, that may
                        // start a firmware check before the game starts.
                        EvveVioStep.PLACEMENT_CONNECTION -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PLACEMENT_CONNECTION,
                            title = R.string.keep_phone_nearby_title,
                            description = R.string.keep_phone_near_message,
                            imageRes = R.drawable.il_placement_connection,
                            buttonRes = R.string.calibrate,
                            buttonAction = ::navigateToGame,
                        )
                        // startPracticeFlow runs the host callback and then schedules
                        // PRACTICE_COMPLETED.
                        EvveVioStep.PRACTICE_OVERVIEW -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PRACTICE_OVERVIEW,
                            title = R.string.bloom_practice_intro_title,
                            description = R.string.bloom_practice_intro_subtitle,
                            imageRes = R.drawable.il_step_completed,
                            buttonRes = R.string.btn_start_practice,
                            buttonAction = ::startPracticeFlow,
                        )
                        // The back button is hidden, and the button goes to navigateToGame like
                        // the placement connection screen.
                        EvveVioStep.PRACTICE_COMPLETED -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PRACTICE_COMPLETED,
                            hideBackButton = true,
                            title = R.string.title_practice_success,
                            description = R.string.practice_success_description,
                            imageRes = R.drawable.il_step_completed,
                            buttonRes = R.string.calibrate,
                            buttonAction = ::navigateToGame,
                        )
                        EvveVioStep.BLUETOOTH_PERMISSIONS -> {
                            // Texts depend on whether permissions were already requested or denied
                            val bluetoothSubtitle = if (blePermission != null) {
                                // Subtitle table: if not yet requested, bluetooth_permission. If
                                // requested and denied on API 31 or later (Android 12, which has
                                // separate Bluetooth runtime permissions),
                                // bluetooth_permission_denied. If requested, not denied and
                                // location is on, bluetooth_permission. Any other case keeps
                                // location_permission: denied below API 31, or granted with
                                // location off.
                                var subtitle = R.string.location_permission
                                if (permissionsRequested) {
                                    if (blePermission.isPermissionDenied() && Build.VERSION.SDK_INT >= 31) {
                                        subtitle = R.string.bluetooth_permission_denied
                                    } else if (!blePermission.isPermissionDenied() && isLocationEnabled) {
                                        subtitle = R.string.bluetooth_permission
                                    }
                                } else {
                                    subtitle = R.string.bluetooth_permission
                                }
                                subtitle
                            } else {
                                null
                            }

                            val bluetoothDescription = if (blePermission != null) {
                                // The description follows the same decision table as the subtitle.
                                // Each case gets its matching message, with
                                // location_permission_message as the fallback.
                                var description = R.string.location_permission_message
                                if (permissionsRequested) {
                                    if (blePermission.isPermissionDenied() && Build.VERSION.SDK_INT >= 31) {
                                        description = R.string.bluetooth_denied_message
                                    } else if (!blePermission.isPermissionDenied() && isLocationEnabled) {
                                        description = R.string.turn_on_bluetooth_message
                                    }
                                } else {
                                    description = R.string.turn_on_bluetooth_message
                                }
                                description
                            } else {
                                null
                            }

                            val nextButtonText = if (blePermission != null) {
                                // Button table: not yet requested gives connect_bluetooth. Granted
                                // with location on gives connect_bluetooth. Granted with location
                                // off gives got_it. Denied with shouldShowRationale true gives
                                // got_it. Denied without a rationale keeps go_to_settings. Every
                                // label triggers the same onBluetoothPermissionsButtonClick, which
                                // decides the real action.
                                var button = R.string.go_to_settings
                                if (permissionsRequested) {
                                    // Entered when permission is granted, or when it is denied
                                    // with no rationale. In the second case the inner check fails
                                    // and the go_to_settings default stays.
                                    if (!blePermission.isPermissionDenied() || !blePermission.shouldShowRationale()) {
                                        if (!blePermission.isPermissionDenied()) {
                                            button = if (isLocationEnabled) {
                                                R.string.connect_bluetooth
                                            } else {
                                                R.string.got_it
                                            }
                                        }
                                    } else {
                                        button = R.string.got_it
                                    }
                                } else {
                                    button = R.string.connect_bluetooth
                                }
                                button
                            } else {
                                null
                            }

                            // Only the title and image are fixed. The subtitle, description and
                            // button text are all null while blePermission is null.
                            IntroStepScreen.Standard(
                                sessionStep = EvveVioStep.BLUETOOTH_PERMISSIONS,
                                hideBackButton = true,
                                title = R.string.turn_on_bluetooth,
                                subtitle = bluetoothSubtitle,
                                description = bluetoothDescription,
                                imageRes = R.drawable.il_sensor_bluetooth,
                                buttonRes = nextButtonText,
                                buttonAction = ::onBluetoothPermissionsButtonClick,
                            )
                        }
                        else -> IntroStepScreens.create(step, ::showPelvicFloorInstructions)
                    }
                }
                else -> {
                    // The regular flow has setup and wake-up screens, puts PLACEMENT_FIT between
                    // SENSOR_CONNECTED and lubrication, and sends SENSOR_FIRMWARE_UPDATE to
                    // IntroStepScreens.create.
                    when (step) {
                        // Setup leads to wake-up, then to cleaning, which is where the new-pod
                        // flow starts.
                        EvveVioStep.SENSOR_SETUP -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.SENSOR_SETUP,
                            title = R.string.set_up_sensor,
                            subtitle = R.string.device_charged,
                            description = R.string.charge_device_message,
                            imageRes = R.drawable.il_elvie_sensor_setup,
                            buttonRes = R.string.done_button,
                            buttonAction = { goToStep(EvveVioStep.SENSOR_WAKE_UP) },
                        )
                        EvveVioStep.SENSOR_WAKE_UP -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.SENSOR_WAKE_UP,
                            title = R.string.bloom_setup_wake_pod_title,
                            subtitle = R.string.bloom_setup_wake_pod_subtitle,
                            description = R.string.bloom_setup_wake_pod_message,
                            imageRes = R.drawable.il_elvie_sensor_wake_up,
                            buttonRes = R.string.got_it,
                            buttonAction = { goToStep(EvveVioStep.SENSOR_CLEANING) },
                        )
                        EvveVioStep.SENSOR_CLEANING -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.SENSOR_CLEANING,
                            title = R.string.clean_bloom_sensor,
                            subtitle = R.string.wash_sensor,
                            description = R.string.wash_sensor_message,
                            imageRes = R.drawable.il_elvie_sensor_clean,
                            buttonRes = R.string.done_button,
                            buttonAction = ::onSensorCleaningButtonClick,
                        )
                        // Unlike the new-pod version, this screen also sets blockBackNavigation
                        // and blockClosingApp.
                        EvveVioStep.SENSOR_CONNECTING -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.SENSOR_CONNECTING,
                            hideBackButton = true,
                            title = R.string.wake_bloom_sensor,
                            subtitle = R.string.connecting,
                            description = R.string.connect_bloom_pod_message,
                            imageRes = R.drawable.il_elvie_sensor_wake,
                            blockBackNavigation = true,
                            blockClosingApp = true,
                        )
                        EvveVioStep.SENSOR_CONNECTED -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.SENSOR_CONNECTED,
                            title = R.string.title_connected,
                            subtitle = R.string.now_lets_insert_sensor,
                            description = R.string.lets_insert_message,
                            imageRes = R.drawable.il_step_completed,
                            buttonRes = R.string.lets_do_it,
                            buttonAction = { goToStep(EvveVioStep.PLACEMENT_FIT) },
                        )
                        // Uses an animation sized by IntroDimens instead of a static image.
                        EvveVioStep.PLACEMENT_FIT -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PLACEMENT_FIT,
                            title = R.string.bloom_placement_find_right_fit_title,
                            description = R.string.bloom_placement_find_right_fit_message,
                            calloutTitle = R.string.bloom_placement_find_right_fit_note_title,
                            calloutText = R.string.bloom_placement_find_right_fit_note,
                            animationRes = R.raw.anim_elvie_pod_cover,
                            animationSize = IntroDimens.podCoverAnimationSize,
                            buttonRes = R.string.copy_2,
                            buttonAction = { goToStep(EvveVioStep.PLACEMENT_LUBRICATION) },
                        )
                        EvveVioStep.PLACEMENT_LUBRICATION -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PLACEMENT_LUBRICATION,
                            title = R.string.lubricate_sensor_title,
                            description = R.string.lubricate_sensor_description,
                            imageRes = R.drawable.il_elvie_placement_lubrication,
                            buttonRes = R.string.copy_2,
                            buttonAction = { goToStep(EvveVioStep.PLACEMENT_POSITIONING) },
                        )
                        EvveVioStep.PLACEMENT_POSITIONING -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PLACEMENT_POSITIONING,
                            title = R.string.get_comfortable_title,
                            description = R.string.get_comfortable_message,
                            imageRes = R.drawable.il_elvie_placement_positioning,
                            buttonRes = R.string.copy_2,
                            buttonAction = { goToStep(EvveVioStep.PLACEMENT_SENSOR) },
                        )
                        EvveVioStep.PLACEMENT_SENSOR -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PLACEMENT_SENSOR,
                            title = R.string.insert_sensor_title,
                            description = R.string.insert_sensor_description,
                            imageRes = R.drawable.il_elvie_placement_overview,
                            buttonRes = R.string.done_button,
                            buttonAction = { goToStep(EvveVioStep.PLACEMENT_PHONE) },
                        )
                        EvveVioStep.PLACEMENT_PHONE -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PLACEMENT_PHONE,
                            title = R.string.keep_phone_nearby_title,
                            description = R.string.keep_phone_nearby_message,
                            calloutText = R.string.bluetooth_status_info,
                            calloutTextColor = R.color.sw_neutral_300,
                            imageRes = R.drawable.il_elvie_placement_phone,
                            buttonRes = R.string.copy_2,
                            buttonAction = { goToStep(EvveVioStep.PLACEMENT_OVERVIEW) },
                        )
                        EvveVioStep.PLACEMENT_OVERVIEW -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PLACEMENT_OVERVIEW,
                            title = R.string.insert_sensor_title,
                            description = R.string.insert_sensor_description,
                            imageRes = R.drawable.il_elvie_placement_overview,
                            buttonRes = R.string.copy_2,
                            buttonAction = { goToStep(EvveVioStep.PLACEMENT_CONNECTION) },
                        )
                        EvveVioStep.PLACEMENT_CONNECTION -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PLACEMENT_CONNECTION,
                            title = R.string.keep_phone_nearby_title,
                            description = R.string.keep_phone_near_message,
                            imageRes = R.drawable.il_elvie_placement_connection,
                            buttonRes = R.string.calibrate,
                            buttonAction = ::navigateToGame,
                        )
                        EvveVioStep.PRACTICE_OVERVIEW -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PRACTICE_OVERVIEW,
                            title = R.string.bloom_practice_intro_title,
                            description = R.string.bloom_practice_intro_subtitle,
                            imageRes = R.drawable.il_step_completed,
                            buttonRes = R.string.btn_start_practice,
                            buttonAction = ::startPracticeFlow,
                        )
                        EvveVioStep.PRACTICE_COMPLETED -> IntroStepScreen.Standard(
                            sessionStep = EvveVioStep.PRACTICE_COMPLETED,
                            hideBackButton = true,
                            title = R.string.title_practice_success,
                            description = R.string.practice_success_description,
                            imageRes = R.drawable.il_step_completed,
                            buttonRes = R.string.calibrate,
                            buttonAction = ::navigateToGame,
                        )
                        // Uses the same three decision tables as the new-pod Bluetooth screen;
                        // only the image differs. A change to one copy has to be repeated in the
                        // other to keep the two flows the same.
                        EvveVioStep.BLUETOOTH_PERMISSIONS -> {
                            // Texts depend on whether permissions were already requested or denied
                            val bluetoothSubtitle = if (blePermission != null) {
                                var subtitle = R.string.location_permission
                                if (permissionsRequested) {
                                    if (blePermission.isPermissionDenied() && Build.VERSION.SDK_INT >= 31) {
                                        subtitle = R.string.bluetooth_permission_denied
                                    } else if (!blePermission.isPermissionDenied() && isLocationEnabled) {
                                        subtitle = R.string.bluetooth_permission
                                    }
                                } else {
                                    subtitle = R.string.bluetooth_permission
                                }
                                subtitle
                            } else {
                                null
                            }

                            val bluetoothDescription = if (blePermission != null) {
                                var description = R.string.location_permission_message
                                if (permissionsRequested) {
                                    if (blePermission.isPermissionDenied() && Build.VERSION.SDK_INT >= 31) {
                                        description = R.string.bluetooth_denied_message
                                    } else if (!blePermission.isPermissionDenied() && isLocationEnabled) {
                                        description = R.string.turn_on_bluetooth_message
                                    }
                                } else {
                                    description = R.string.turn_on_bluetooth_message
                                }
                                description
                            } else {
                                null
                            }

                            val nextButtonText = if (blePermission != null) {
                                var button = R.string.go_to_settings
                                if (permissionsRequested) {
                                    if (!blePermission.isPermissionDenied() || !blePermission.shouldShowRationale()) {
                                        if (!blePermission.isPermissionDenied()) {
                                            button = if (isLocationEnabled) {
                                                R.string.connect_bluetooth
                                            } else {
                                                R.string.got_it
                                            }
                                        }
                                    } else {
                                        button = R.string.got_it
                                    }
                                } else {
                                    button = R.string.connect_bluetooth
                                }
                                button
                            } else {
                                null
                            }

                            IntroStepScreen.Standard(
                                sessionStep = EvveVioStep.BLUETOOTH_PERMISSIONS,
                                hideBackButton = true,
                                title = R.string.turn_on_bluetooth,
                                subtitle = bluetoothSubtitle,
                                description = bluetoothDescription,
                                imageRes = R.drawable.il_elvie_sensor_bluetooth,
                                buttonRes = nextButtonText,
                                buttonAction = ::onBluetoothPermissionsButtonClick,
                            )
                        }
                        else -> IntroStepScreens.create(step, ::showPelvicFloorInstructions)
                    }
                }
            }
            // Worked example with steps [A, B, C] and current index 2. Going to B, found at index
            // 1, keeps [A] and appends a new B, giving [A, B] at index 1. Going to a new step D
            // keeps [A, B, C] and appends D, giving index 3.
            val uiState = this.uiState
            val steps = (uiState.value as IntroStepsUiState).steps
            // Matches on sessionStep. If a step somehow appears twice, the first match is used.
            val existingStepIndex = steps.indexOfFirst { it.sessionStep == step }
            // toMutableList makes a new list, so the list held by the current state is not edited
            // in place.
            val mutableSteps = steps.toMutableList()
            // Keep the steps before the target one (or up to the current one) and append the new screen
            val lastCompletedSessionSteps = if (mutableSteps.isNotEmpty()) {
                if (existingStepIndex == -1) {
                    // Entries after currentStepIndex are dropped. This requires currentStepIndex +
                    // 1 to be no larger than the list size; otherwise subList throws.
                    mutableSteps.subList(0, (uiState.value as IntroStepsUiState).currentStepIndex + 1)
                } else {
                    // Leaves out the old copy of the target step, so the freshly built screen
                    // replaces it with current texts.
                    mutableSteps.subList(0, existingStepIndex)
                }
            } else {
                // With an empty history, the new screen becomes the only entry, at index 0.
                mutableSteps
            }
            // subList returns a view, so add() inserts into mutableSteps right after the kept
            // prefix, and the view grows to include the new screen. That view is what is stored in
            // the state.
            lastCompletedSessionSteps.add(newStep)
            val value = uiState.value as IntroStepsUiState
            // The new index comes from searching for step again, and wizardSteps is recomputed for
            // the same step. Both are written in a single updateState call.
            updateState(
                value.copy(
                    steps = lastCompletedSessionSteps,
                    currentStepIndex = lastCompletedSessionSteps.indexOfFirst { it.sessionStep == step },
                    wizardSteps = getIntroStepWizardCompletedStatus(currentStep = step),
                )
            )
        }
    }

    /**
     * The remote toggle decides whether the practice overview is shown or the flow jumps straight
     * to the practice-completed screen.
     */
    fun goToPracticeStep() {
        if (remoteFeatureToggle.isPracticeEnabled()) {
            goToIntroStep(EvveVioStep.PRACTICE_OVERVIEW)
        } else {
            goToIntroStep(EvveVioStep.PRACTICE_COMPLETED)
        }
    }

    /**
     * The checks run in this order. If permissions are permanently denied, the host callback runs.
     * If not all permissions are granted, the system request is launched. If location is off, a
     * location-enable request is made. If Bluetooth is off, the host gets enableBluetoothIntent.
     * Only when all checks pass does the flow move to SENSOR_CONNECTING.
     */
    fun onBluetoothPermissionsButtonClick() {
        // Set before anything else, so later builds of the Bluetooth screen use the after-request
        // texts even if the request below is dismissed.
        permissionsRequested = true
        if ((blePermission?.isPermanentlyDenied()).orFalse()) {
            onGetStartedButtonClick.invoke()
        } else if (!(blePermission?.isAllPermissionsGranted()).orFalse()) {
            blePermission?.launchPermissionRequest()
        } else {
            val bluetoothManager = this.bluetoothManager
            if (!bluetoothManager.deviceSettings.isLocationEnabled()) {
                // The IntentSenderRequest for turning location on is handed to the host through
                // onKeepPhoneNearFinished.
                bluetoothManager.deviceSettings.requestEnableLocation(onKeepPhoneNearFinished)
            } else if (!bluetoothManager.deviceSettings.isBluetoothEnabled()) {
                onBluetoothDeniedOnceClick.invoke(enableBluetoothIntent)
            } else {
                // Reached only when permissions, location and Bluetooth all pass.
                goToIntroStep(EvveVioStep.SENSOR_CONNECTING)
            }
        }
    }

    /**
     * Passed to IntroStepScreens.create as the action for the screens built there. A correct
     * placement moves to PLACEMENT_COMPLETED through launchDelayed(500L). An incorrect one goes to
     * the error step immediately.
     */
    private fun showPelvicFloorInstructions() {
        onShowBottomSheetRight?.let { isPlacementCorrect ->
            if (isPlacementCorrect()) {
                launchDelayed(500L) {
                    goToIntroStep(EvveVioStep.PLACEMENT_COMPLETED)
                }
            } else {
                goToIntroStep(EvveVioStep.PLACEMENT_PELVIC_FLOOR_INSTRUCTIONS_ERROR)
            }
        }
    }

    /**
     * The host callback runs first, then PRACTICE_COMPLETED is scheduled through
     * launchDelayed(500L). The completed screen follows whatever the callback did.
     */
    private fun startPracticeFlow() {
        onPracticeFlowButtonClick?.invoke()
        launchDelayed(500L) {
            goToIntroStep(EvveVioStep.PRACTICE_COMPLETED)
        }
    }

    /**
     * All three must hold: permissions granted (a null blePermission counts as not granted),
     * Bluetooth on and location on. Any failure leads to the permissions screen, whose button
     * handler then deals with whichever piece is missing.
     */
    private fun onSensorCleaningButtonClick() {
        val bluetoothManager = this.bluetoothManager
        val isAllPermissionsGranted =
            (blePermission?.isAllPermissionsGranted()).orFalse() &&
                    bluetoothManager.deviceSettings.isBluetoothEnabled() &&
                    bluetoothManager.deviceSettings.isLocationEnabled()
        if (isAllPermissionsGranted) {
            goToIntroStep(EvveVioStep.SENSOR_CONNECTING)
        } else {
            goToIntroStep(EvveVioStep.BLUETOOTH_PERMISSIONS)
        }
    }

    /**
     * Returning users, and first sessions with practice turned off, get a firmware update check
     * and a calibration step log. First sessions with practice enabled skip both.
     */
    private fun navigateToGame() {
        if (!isFirstSession || !remoteFeatureToggle.isPracticeEnabled()) {
            // Launched in fireAndForgetScope without waiting for it, so START_GAME is sent without
            // waiting for the update check.
            fireAndForgetScope.launch {
                firmwareUpdateManager.checkForUpdates()
            }
            // Logs the step name "calibration" together with the connection count from
            // bluetoothManager.
            sessionDataLogger.logSessionStep(bluetoothManager.connectionCount, "calibration")
        }
        // Sent in every case, whichever branch ran above.
        sendEvent(GameNavigationEvent.START_GAME)
    }
}
