// Stand-in for mcumgr-android's default group manager (not served): the device reset.
package io.runtime.mcumgr.managers

import io.runtime.mcumgr.McuMgrTransport
import io.runtime.mcumgr.response.McuMgrResponse

class DefaultManager(val transport: McuMgrTransport) {
    fun reset(): McuMgrResponse = transport.send(null, McuMgrResponse::class.java)
}
