/*
 * Simulates a connected sensor behind the BluetoothManager2 interface, with no radio involved.
 * showError drives the connect path: it sets connectionState to CONNECTED, launches the pressure
 * and angle loops on the shared TouchPressureGenerator in coroutineScope, records a firmware label
 * in QA storage and logs a sensor connect. disconnect and clearSession undo this by cancelling
 * both jobs, publishing DISCONNECTED and blanking the label. State reads come from the generator's
 * stateFlow and from the StoredCounter, while most lifecycle callbacks do nothing.
 */
package app.bluetooth2

import android.content.Intent
import app.bluetooth.RunOnAngleLoop
import app.bluetooth.RunOnPressureLoop
import app.bluetooth.TouchPressureGenerator
import app.preferences2.MemberPreferences
import app.qa.counter.StoredCounter
import app.qa.storage.QaPreferences
import app.sensor.SensorCalibrationDataLog
import app.sessiondata.SessionDataLogger
import com.talratix.guarda.bluetooth.manager.ConnectionChangeState
import com.talratix.guarda.domain.sensor.SignalStrength
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.bluetooth2.BluetoothManager2.Companion.refreshState
import kotlin.time.Duration

class FakePodDevice(
    private val appSharedPreferences: MemberPreferences,
    private val qaLocalStorage: QaPreferences,
    private val touchPressureGenerator: TouchPressureGenerator,
    private val coroutineScope: CoroutineScope,
    private val sessionDataLogger: SessionDataLogger,
    storedCounter: StoredCounter
) : BluetoothManager2 {
    override fun isEnabled(): Boolean = true

    /**
     * The counter's limit is read once at construction, and getCount returns this captured number
     * rather than asking the counter again.
     */
    private val pressureCount = storedCounter.getLimit()

    /**
     * Starts at IDLE; only showError and disconnect change it, and observeConnectionStatus hands
     * out this same flow.
     */
    private val connectionState = MutableStateFlow<ConnectionChangeState>(ConnectionChangeState.IDLE)
    override fun observeConnectionStatus() = connectionState
    override fun observeState() = touchPressureGenerator.stateFlow
    /**
     * Each call builds a new flow fixed at HIGH, so collectors never see the level change.
     */
    override fun observeLevels() = MutableStateFlow(SignalStrength.HIGH)
    override fun getCurrentSession() = appSharedPreferences.bloomSensor
    override fun showError(message: String?) {
        connectionState.value = ConnectionChangeState.CONNECTED
        with(touchPressureGenerator) {
            // Start the fake pressure and angle loops only once
            if (runJob?.isActive != true) {
                runJob = coroutineScope.launch { RunOnPressureLoop(touchPressureGenerator)() }.apply { start() }
                pollJob = coroutineScope.launch { RunOnAngleLoop(touchPressureGenerator)() }.apply { start() }
            }
        }
        qaLocalStorage.qaZalleNiaFirmwareVersion = "fake pod"
        sessionDataLogger.logSensorConnect(SensorCalibrationDataLog("fake pod", "fake pod"))
    }

    override fun disconnect() {
        // Cancelling both jobs leaves runJob inactive, which lets the next showError launch fresh
        // loops.
        touchPressureGenerator.runJob?.cancel()
        touchPressureGenerator.pollJob?.cancel()
        connectionState.value = ConnectionChangeState.DISCONNECTED
        // Blanks the firmware label that showError wrote.
        qaLocalStorage.qaZalleNiaFirmwareVersion = ""
    }

    override fun navigate(event: (() -> Unit)?, screenName: Boolean) {
        refreshState()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Visibility is written straight into the shared generator's isIncreasing flag.
        touchPressureGenerator.isIncreasing = isVisible
    }

    override fun onStart() {}
    override fun onResume() {}
    override fun onStop() {}
    override fun onPause() {}
    /**
     * Finishing is logged as the app going to the background, and onRetry logs the return to the
     * foreground.
     */
    override fun onFinish() {
        sessionDataLogger.logSessionDataLogState(SessionDataLogState.APP_IN_BACKGROUND)
    }

    override fun onRetry() {
        sessionDataLogger.logSessionDataLogState(SessionDataLogState.APP_IN_FOREGROUND)
    }

    override fun onCancel() {}
    override fun onReconnect() {}
    override fun onTimeout(timeout: Duration) {}
    override fun getSettingsIntent(): Intent? = null
    override fun isConnected(): Boolean = true
    private val pressureFlow = storedCounter.observe()
    override fun observeBatteryLevel() = pressureFlow
    override fun getCount(): Int = pressureCount
    override fun clearSession() {
        // Clearing the session has the same effect as disconnect: both loops stop and the state
        // becomes DISCONNECTED.
        disconnect()
    }

    override fun getNavigator(): SensorCalibrationDataLog? = null
}
