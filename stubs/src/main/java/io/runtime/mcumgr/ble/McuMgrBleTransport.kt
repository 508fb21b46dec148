// Stand-in for mcumgr-android's BLE transport (not served). No pod is reachable from this build, so each
// request fails with "not connected" instead of being written to the device.
package io.runtime.mcumgr.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import io.runtime.mcumgr.McuMgrTransport
import io.runtime.mcumgr.exception.McuMgrException
import io.runtime.mcumgr.response.McuMgrResponse

class McuMgrBleTransport(val context: Context, val device: BluetoothDevice) : McuMgrTransport {
    private var released = false

    override fun <T : McuMgrResponse> send(payload: Map<String, Any?>?, responseType: Class<T>): T {
        throw McuMgrException(if (released) "transport released" else "not connected to ${device.address}")
    }

    override fun release() {
        released = true
    }
}
