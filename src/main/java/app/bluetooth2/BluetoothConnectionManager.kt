/*
 * Manages one Bluetooth LE pod link. It either quick-connects to the saved sensor or scans for
 * one, then runs the GATT connect coroutine under an optional timeout and keeps the link alive
 * with periodic commands. Link progress is published in connectionState, which onTimeout, onStop,
 * onResume and onFirmwareUpdateChecked write and clearSession waits on. Commands go out through
 * the shared GattCallback queue. Their results come back through the inner ConnectionCallback,
 * which logs successes and sends the next keep-alive 30 seconds after each successful one.
 * Analytics and session-state events go through sessionDataLogger.
 */
package app.bluetooth2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanFilter
import android.content.Intent
import app.zallenia.ZalleNiaSettings
import app.bluetooth.BluetoothConnect
import app.bluetooth.connectCoroutine
import app.bluetooth.BluetoothUuids
import app.bluetooth.PodSessionBinder
import app.bluetooth2.BluetoothManager2.Companion.clearTimeout
import androidx.activity.result.IntentSenderRequest
import app.chipper2.EventLogger
import app.ext.collectWhile
import app.loki.ui2.isTrue
import extensions.orZero
import app.preferences2.MemberPreferences
import app.qa.counter.CounterSource
import app.qa.storage.QaPreferences
import sensor.SensorReading
import app.sensor.SensorCalibrationDataLog
import app.session3.SessionEventsManager
import app.sessiondata.SensorQuickConnectionAttemptLogCoroutine
import app.sessiondata.SessionDataLogger
import bluetooth.BleScanner
import bluetooth.commands.Command2
import bluetooth.commands.CommandResult
import bluetooth.gatt.FsrDataHandlingLambda
import bluetooth.gatt.GattCallback
import app.sessiondata.KeepAliveCommandSuccessLogCoroutine
import app.sessiondata.LogSetPodGainCommandSuccessCoroutine
import app.sessiondata.logEnablePodDynamicGainSuccess
import sensor.ForceData
import com.talratix.guarda.bluetooth.manager.ConnectionChangeState
import com.talratix.guarda.session.logging.sessiondata.events.ConnectionType
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState
import devices.bloom.BloomSensor
import com.talratix.guarda.domain.sensor.SignalStrength
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse.ImageSlot
import firmwareupdate.FirmwareUpdateManager
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import signal.SignalThresholds

/**
 * Every collaborator is injected, and the one coroutineScope runs the connect, timeout, shutdown
 * and keep-alive jobs.
 */
internal class BluetoothConnectionManager(
    val appSharedPreferences: MemberPreferences,
    private val bluetoothDiscovery: BleScanner,
    val bluetoothConnect: BluetoothConnect,
    private val podSignalProvider: PodSessionBinder,
    val sessionEventsManager: SessionEventsManager,
    val sessionDataLogger: SessionDataLogger,
    val firmwareUpdateManager: FirmwareUpdateManager,
    val signalStrengthConfigs: SignalThresholds,
    private val coroutineScope: CoroutineScope,
    private val gattCallback: GattCallback,
    private val zalleNiaScanFilters: List<ScanFilter>,
    private val zalleNiaConfigs: ZalleNiaSettings,
    private val qaLocalStorage: QaPreferences,
    val batteryValuesProvider: CounterSource,
) : BluetoothManager2 {
    val connectionGuard = AtomicBoolean(false)
    /**
     * Starts at the provider's limit. It is returned by getCount and sent as battery_information
     * in both connection-lost events.
     */
    var batteryLevel: Int = batteryValuesProvider.getLimit()

    /**
     * Built once, so getSettingsIntent hands every caller the same Intent instance.
     */
    private val enableBluetoothIntent = Intent(
        BluetoothAdapter.ACTION_REQUEST_ENABLE
    )

    /**
     * Starts IDLE, and onResume puts it back to IDLE; onStop moves it to one of the two timed-out
     * states.
     */
    val connectionState = MutableStateFlow(ConnectionChangeState.IDLE)
    val signalState = MutableStateFlow<SensorReading?>(null)
    val signalStrength = MutableStateFlow<SignalStrength?>(null)
    /**
     * Taken from the provider once at construction, and returned as is by observeBatteryLevel.
     */
    private val batteryFlow = batteryValuesProvider.observe()


    /**
     * Installed as gattCallback.podConnection before each connect attempt, so command results and
     * force data reach this manager.
     */
    private val callback = ConnectionCallback()

    /**
     * The pending delayed keep-alive. It is cancelled before a keep-alive is sent directly, so the
     * scheduled one does not also fire.
     */
    var keepAliveJob: Job? = null
    /**
     * The onTimeout cancels any earlier timer before arming a new one, so at most one timeout is
     * pending; onCancel also cancels it.
     */
    var timeoutJob: Job? = null
    private var shutdownJob: Job? = null
    /**
     * Set only when still null, so retries and scan restarts keep the first attempt's start time.
     * It is cleared when a success is reported and when the timeout fires.
     */
    private var connectStartTime: Long? = null
    var deviceInfo: SensorCalibrationDataLog? = null
    /**
     * Gates the keep-alive handling in onRetry and onFinish.
     */
    var connected = false

    init {
        // A failed firmware update ends like a connection timeout: scanning stops and the state
        // becomes TIMED_OUT or TIMED_OUT_NO_DATA.
        firmwareUpdateManager.onFailure = {
            onStop()
        }
    }

    override fun requestEnableLocation(
        enableLocationServicesAction: (IntentSenderRequest) -> Unit,
    ) {
        bluetoothDiscovery.requestLocationEnable(enableLocationServicesAction)
    }

    override fun observeConnectionStatus(): MutableStateFlow<ConnectionChangeState> {
        return connectionState
    }

    override fun onStart() {
        // Only logs a warning; it starts nothing.
        EventLogger.DEBUG_LOGGER.warn("Device without Bluetooth Le Feature")
    }

    override fun getSettingsIntent(): Intent {
        return enableBluetoothIntent
    }

    override fun observeBatteryLevel(): StateFlow<Int?> {
        return batteryFlow
    }

    override fun getCount(): Int {
        return batteryLevel
    }

    /**
     * Opens a GATT connection to address s. Nothing happens when s is null or a GATT client
     * already exists, so repeated calls during one attempt do not stack connections.
     */
    override fun showError(s: String?) {
        bluetoothConnect.apply {
            if ((gatt != null) || s == null) {
                return@apply
            }
            connectStartTime = connectStartTime ?: System.currentTimeMillis()
            gattCallback.podConnection = callback
            this@BluetoothConnectionManager.clearTimeout()
            // The job is kept on bluetoothConnect so that disconnect and the timeout can cancel a
            // connect still in progress.
            job = coroutineScope.launch(
                dispatcher, block = {
                    bluetoothConnect.connectCoroutine(s, gattCallback)
                }
            )
        }
    }

    override fun disconnect() {
        // The connect coroutine is cancelled first, so it cannot keep working on the link being
        // torn down.
        bluetoothConnect.job?.cancel()
        bluetoothConnect.gatt?.disconnect()
        val device = bluetoothConnect.device
        // Keep the GATT client open while the system still reports the device as connected
        if (device == null ||
            bluetoothConnect.manager.getConnectionState(device, BluetoothProfile.GATT) !=
            BluetoothProfile.STATE_CONNECTED
        ) {
            bluetoothConnect.gatt?.close()
        }
        // Both references are cleared in every case, which lets the gatt == null checks in
        // showError and navigate allow a new connection.
        bluetoothConnect.device = null
        bluetoothConnect.gatt = null
    }

    /**
     * Sends the same payload as onLevelChanged under a different event name, and does not change
     * the session-data state.
     */
    override fun onLevelSelected(levelCode: String) {
        val batteryInformation = batteryLevel
        val connectionRssi = signalState.value?.connectionRssi
        val params = hashMapOf<String, Any?>(
            "level_code" to levelCode,
            "battery_information" to batteryInformation,
            "rssi" to connectionRssi.orZero(),
            "fw_version" to sessionDataLogger.analyticsTracker.firmwareVersion,
            "serial_number" to sessionDataLogger.analyticsTracker.serialNumber,
        )
        sessionDataLogger.analyticsTracker.trackSessionEvent("MA_visible_connection_lost", params)
    }

    override fun isConnected(): Boolean {
        // Reports whether the Bluetooth adapter is enabled, not whether a pod link exists.
        return bluetoothDiscovery.isBluetoothEnabled
    }

    override fun onCancel() {
        timeoutJob?.cancel()
        bluetoothDiscovery.stopScan()
    }

    override fun clearSession() {
        // The forced disconnect is armed before ShutDown is queued. The link therefore drops after
        // one second whether or not the pod answers.
        shutdownJob = coroutineScope.launch {
            delay(1000)
            disconnect()
        }
        gattCallback.enqueueCommand(Command2.ShutDown)
        // Suspends until connectionState reaches DISCONNECTED, and only then resets the session
        // logger.
        coroutineScope.launch {
            connectionState.collectWhile({
                it != ConnectionChangeState.DISCONNECTED
            }) { }
            sessionDataLogger.reset()
        }

    }

    override fun observeState(): MutableStateFlow<SensorReading?> {
        return signalState
    }

    override fun isEnabled(): Boolean {
        // Reports whether location services are on.
        return bluetoothDiscovery.isLocationEnabled
    }

    override fun onConnectionType(connectionType: String) {
        // Example: the attempt started at 10 000 ms and this call runs at 25 500 ms; the 15 500 ms
        // difference is truncated to 15 seconds.
        val sensorConnectionDuration = TimeUnit.MILLISECONDS.toSeconds(
            System.currentTimeMillis() - connectStartTime.orZero()
        )
        connectStartTime = null
        sessionDataLogger.analyticsTracker.trackSensorConnection(
            isSuccess = true,
            connectionTime = sensorConnectionDuration,
            connectionType = connectionType
        )
    }

    /**
     * Returns the sensor saved in member preferences.
     */
    override fun getCurrentSession(): BloomSensor? {
        return appSharedPreferences.bloomSensor
    }

    override fun navigate(action: (() -> Unit)?, ignoreSavedSensor: Boolean) {
        bluetoothDiscovery.apply {
            // Ignored while a scan is running or a GATT client exists.
            if (scanning || bluetoothConnect.gatt != null) {
                return@apply
            }

            val savedSensor = appSharedPreferences.bloomSensor
            // Quick connect needs all four conditions: the caller allows it, a sensor is saved, it
            // is not flagged old, and its MAC address is non-empty.
            if (!ignoreSavedSensor && savedSensor != null && !savedSensor.isOldSensor
                    .isTrue() && savedSensor.macAddress?.isNotEmpty() == true
            ) {
                sessionDataLogger.addSessionDataLog(
                    SensorQuickConnectionAttemptLogCoroutine(
                        sessionDataLogger,
                        SensorCalibrationDataLog(
                            savedSensor.name ?: "",
                            savedSensor.macAddress ?: ""
                        )
                    )
                )

                // The caller's action runs before the connect attempt starts.
                action?.invoke()
                showError(savedSensor.macAddress)
            } else {
                // Otherwise a scan is started, filtered by the pod names and the ZalleNia filters.
                // Each address the listener reports is passed to showError.
                connectStartTime = connectStartTime ?: System.currentTimeMillis()
                this@BluetoothConnectionManager.clearTimeout()
                startScan(
                    BluetoothUuids.bloomNames,
                    filters = zalleNiaScanFilters,
                    listener = { address, _ ->
                        showError(address)
                    },
                )
            }
        }
    }

    override fun onRetry() {
        // Marks the app as foreground. When connected, the scheduled keep-alive is replaced by one
        // sent at once, whose success starts a new 30-second chain.
        sessionDataLogger.logSessionDataLogState(SessionDataLogState.APP_IN_FOREGROUND)
        if (connected) {
            keepAliveJob?.cancel()
            gattCallback.enqueueCommand(Command2.KeepAlive)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onReconnect() {
        // The gain command is queued before the keep-alive, so the pod gets its gain settings
        // first.
        onPause()
        keepAliveJob?.cancel()
        gattCallback.enqueueCommand(Command2.KeepAlive)
    }

    override fun onFinish() {
        sessionDataLogger.logSessionDataLogState(
            SessionDataLogState.APP_IN_BACKGROUND
        )
        // Going to the background stops the keep-alive chain, but only when the state is one of
        // the three connected states and connected is set.
        if (listOf(
                ConnectionChangeState.CONNECTED,
                ConnectionChangeState.CONNECTED_CHECKING_DATA,
                ConnectionChangeState.CONNECTED_DATA_CHECKED
            ).contains(connectionState.value) && connected
        ) {
            keepAliveJob?.cancel()
        }
    }

    override fun getNavigator(): SensorCalibrationDataLog? {
        return deviceInfo
    }

    /**
     * Sends the MA_connection_lost event and records a sensor disconnect in the session-data
     * state.
     */
    override fun onLevelChanged(levelCode: String) {
        val batteryInformation = batteryLevel
        val connectionRssi = signalState.value?.connectionRssi
        val params = hashMapOf<String, Any?>(
            "level_code" to levelCode,
            "battery_information" to batteryInformation,
            "rssi" to connectionRssi.orZero(),
            "fw_version" to sessionDataLogger.analyticsTracker.firmwareVersion,
            "serial_number" to sessionDataLogger.analyticsTracker.serialNumber,
        )
        sessionDataLogger.analyticsTracker.trackSessionEvent("MA_connection_lost", params)
        sessionDataLogger.logSessionDataLogState(SessionDataLogState.SENSOR_DISCONNECT)
    }

    override fun onTimeout(timeout: Duration) {
        timeoutJob?.cancel()
        // No timer is armed once the link is CONNECTED or CONNECTED_DATA_CHECKED.
        // CONNECTED_CHECKING_DATA still arms one, so a pod that connects but sends no data in time
        // ends in TIMED_OUT_NO_DATA.
        if (
            connectionState.value != ConnectionChangeState.CONNECTED &&
            connectionState.value != ConnectionChangeState.CONNECTED_DATA_CHECKED
        ) {
            // Example: with a 20 s timeout and no connection by then, the start time is cleared,
            // the connect job is cancelled and onStop sets the timed-out state.
            timeoutJob = coroutineScope.launch {
                delay(timeout)
                connectStartTime = null
                bluetoothConnect.job?.cancel()
                onStop()

            }
        }
    }

    override fun onResume() {
        connectionState.value = ConnectionChangeState.IDLE
    }

    /**
     * Dynamic gain takes priority. Otherwise the stored gain and reference are sent, and nothing
     * is sent when no configuration exists.
     */
    override fun onPause() {
        if (zalleNiaConfigs.isDynamicGainEnabled()) {
            gattCallback.enqueueCommand(Command2.EnablePodDynamicGain)
        } else {
            zalleNiaConfigs.getConfiguration()?.let {
                gattCallback.enqueueCommand(
                    Command2.SetPodGain(it.gain, it.reference)
                )
            }
        }
    }

    /**
     * Records a failed connection with no duration. The session-data state then distinguishes a
     * failed reconnection from a failed first connection.
     */
    override fun onConnectionTypeChanged(connectionType: ConnectionType) {
        sessionDataLogger.analyticsTracker.trackSensorConnection(
            isSuccess = false,
            connectionTime = null,
            connectionType = connectionType.value
        )

        if (connectionType.isReconnection()) {
            sessionDataLogger.logSessionDataLogState(
                SessionDataLogState.SENSOR_RECONNECT_FAILED
            )
        } else {
            sessionDataLogger.logSessionDataLogState(
                SessionDataLogState.SENSOR_CONNECT_FAILED
            )
        }
    }

    override fun observeLevels(): MutableStateFlow<SignalStrength?> {
        return signalStrength
    }

    /**
     * Scanning stops in both cases. Only CONNECTED_CHECKING_DATA maps to TIMED_OUT_NO_DATA; every
     * other state, even IDLE, becomes TIMED_OUT.
     */
    override fun onStop() {
        bluetoothDiscovery.stopScan()
        connectionState.value = when (connectionState.value) {
            ConnectionChangeState.CONNECTED_CHECKING_DATA -> ConnectionChangeState.TIMED_OUT_NO_DATA
            else -> ConnectionChangeState.TIMED_OUT
        }
    }

    /**
     * Called with the pod's image slots once the first valid reading has arrived. The active
     * image's version is stored on the saved pod and the link becomes CONNECTED; with no active
     * image the pod is reconnected at once.
     */
    fun onFirmwareUpdateChecked(images: List<ImageSlot>) {
        // Only the first slot flagged active counts.
        val version = images.firstOrNull { it.active }?.version
        if (version != null) {
            // The version is saved only in the data-checked state; in any other state it is
            // dropped and the state is left unchanged.
            if (connectionState.value == ConnectionChangeState.CONNECTED_DATA_CHECKED) {
                appSharedPreferences.bloomSensor = appSharedPreferences.bloomSensor?.copy(firmwareVersion = version)
                connectionState.value = ConnectionChangeState.CONNECTED
            }
        } else {
            EventLogger.DEBUG_LOGGER.warn("No active image in: $images")
            // The address is read before disconnect, because disconnect sets device to null. With
            // no device the address is null and showError does nothing.
            val address = bluetoothConnect.device?.address
            disconnect()
            showError(address)
        }
    }

    private fun onKeepAliveCommandSuccess() {
        // Each successful keep-alive schedules the next one TIMEOUT later, so keep-alives keep
        // flowing while they keep succeeding.
        keepAliveJob = coroutineScope.launch {
            delay(TIMEOUT)
            keepAliveJob?.cancel()
            gattCallback.enqueueCommand(Command2.KeepAlive)
        }
    }

    /**
     * What the GATT callback hands back to this manager: the data of each force notification and
     * the outcome of each queued command.
     */
    inner class ConnectionCallback {
        /**
         * Gives holders of this callback access to the owning manager.
         */
        val connectionManager: BluetoothConnectionManager
            get() = this@BluetoothConnectionManager

        fun onForceData(forceData: ForceData?, timestamp: Int) {
            // Each notification launches one FsrDataHandlingLambda built from gattCallback in
            // coroutineScope.
            coroutineScope.launch(block = FsrDataHandlingLambda(gattCallback))
        }

        fun onResult(result: CommandResult) {
            // Successful commands are logged; a keep-alive also schedules the next one.
            if (result !is CommandResult.Success) return
            when (val command = result.command) {
                Command2.KeepAlive -> {
                    sessionDataLogger.addSessionDataLog(KeepAliveCommandSuccessLogCoroutine(sessionDataLogger)::invoke)
                    onKeepAliveCommandSuccess()
                }
                Command2.EnablePodDynamicGain ->
                    sessionDataLogger.addSessionDataLog { sessionDataLogger.logEnablePodDynamicGainSuccess() }
                is Command2.SetPodGain -> sessionDataLogger.addSessionDataLog {
                    LogSetPodGainCommandSuccessCoroutine(sessionDataLogger)(command.gain, command.reference)
                }
                // A successful shutdown needs no handling here, because clearSession's one-second
                // timer performs the disconnect.
                Command2.ShutDown -> Unit
            }
        }
    }

    private companion object {
        const val INITIAL_VALUE = 0
        /**
         * Used as the gap between a successful keep-alive and the next one.
         */
        val TIMEOUT = 30.seconds
    }
}
