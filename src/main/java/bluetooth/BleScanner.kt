/*
 * Discovers Bluetooth LE devices whose names contain any of the given substrings and reports each
 * match's address and name to a listener. startScan stores the name list and listener in fields
 * that the scan callback reads, so it must run before any result arrives. Before scanning it can
 * remove existing bonds with matching devices. It then starts the LE scan once, guarded by the
 * scanning flag, and stopScan clears that flag. The remaining members check and prompt for
 * Bluetooth and location settings.
 */
package bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.location.LocationManager
import android.os.Build
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import app.chipper2.EventLogger

/**
 * Helper class for Bluetooth discovery
 */
@SuppressLint("MissingPermission")
internal class BleScanner(
    private val adapter: BluetoothAdapter?,
    private val locationManager: LocationManager,
    private val settingsClient: SettingsClient,
    private val settingsRequest: LocationSettingsRequest,
    private val scanSettings: ScanSettings
) {

    /**
     * Set by startScan only when the adapter exposes an LE scanner; stopScan uses it to stop the
     * same callback.
     */
    private var scanner: BluetoothLeScanner? = null
    /**
     * Prevents a second startScan from registering the callback again; stopScan clears it even
     * when the adapter is off.
     */
    var scanning = false
    private lateinit var deviceNames: List<String>
    private lateinit var bluetoothScanResult: DeviceFoundListener

    /**
     * A result is reported once for each entry of deviceNames that its name contains, so
     * "Sensor-A1" with ["Sensor", "A1"] calls the listener twice; results without a device name
     * are ignored.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            synchronized(result) {
                super.onScanResult(callbackType, result)
                result.device?.name?.let { deviceName ->
                    deviceNames.forEach {
                        if (deviceName.contains(it)) {
                            bluetoothScanResult.onDeviceFound(result.device.address, deviceName)
                        }
                    }
                }
            }
        }
    }

    fun startScan(deviceNames: List<String>,
                  filters: List<ScanFilter>? = null,
                  unpairBonded: Boolean = true,
                  listener: DeviceFoundListener) {

        this.deviceNames = deviceNames
        this.bluetoothScanResult = listener

        // Bonds are removed only when unpairBonded is true and an adapter exists; a bonded device
        // is handled once per entry its name contains.
        adapter?.takeIf { unpairBonded }?.bondedDevices?.forEach {
            val deviceName = it?.name
            if (deviceName != null) {
                deviceNames.forEach { name ->
                    if (deviceName.contains(name)) {
                        try {
                            // removeBond is not part of the public BluetoothDevice API, so it is
                            // reached through reflection; any failure is logged and the loop
                            // continues.
                            it.javaClass.getMethod("removeBond").invoke(it)
                        } catch (e: Exception) {
                            EventLogger.DEBUG_LOGGER.warn("Unable to unpair bluetooth device $deviceName", throwable = e)
                        }
                    }
                }
            }
        }

        val leScanner = adapter?.bluetoothLeScanner
        if (leScanner != null) {
            scanner = leScanner
            // While a scan is already running, the new names and listener still take effect,
            // because the callback reads the fields on each result.
            if (!scanning) {
                leScanner.startScan(filters, scanSettings, scanCallback)
                scanning = true
            }
        } else {
            EventLogger.DEBUG_LOGGER.warn("BluetoothLeScanner must not be null")
        }
    }


    fun stopScan() {
        // The scanner is not told to stop when the adapter is off or missing, yet the flag is
        // reset so a later startScan can start again.
        if (adapter?.isEnabled == true) scanner?.stopScan(scanCallback)
        scanning = false
    }

    /**
     * Requests user to enable location services
     */
    fun requestLocationEnable(enableLocationServicesAction: (IntentSenderRequest) -> Unit) {
        // Only a resolvable failure reaches the caller, wrapped as an IntentSenderRequest to
        // launch; success and other failures trigger nothing.
        settingsClient.checkLocationSettings(settingsRequest).addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                enableLocationServicesAction(IntentSenderRequest.Builder(exception.resolution).build())
            }
        }
    }

    /**
     * Checks if bluetooth is enabled.
     */
    val isBluetoothEnabled: Boolean
        get() = adapter != null && adapter.isEnabled

    /**
     * Checks if location services are enabled.
     */
    val isLocationEnabled: Boolean
        get() {
            // From API 31 this reports true without querying. API 28 to 30 use the single system
            // location switch, and older versions count either the network or the GPS provider as
            // enabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return true
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return locationManager.isLocationEnabled
            } else {
                return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                )
            }
        }
}
