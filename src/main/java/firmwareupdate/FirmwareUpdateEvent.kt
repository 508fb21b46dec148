/*
 * Request for confirming a firmware install. type picks its service code, and requestData sends
 * the confirmation through confirmFirmwareUpdateCall, which needs target to be a
 * FirmwareUpdateApi.
 */
package firmwareupdate

import app.ext.toEmptyResult
import app.network.request.BaseRequest
import app.result.Result2
import com.talratix.guarda.network.events.ServiceCode

class FirmwareUpdateEvent(
    val target: Any,
    val type: Int
) : BaseRequest<Unit>() {
    override val serviceCode: ServiceCode
        get() = when(type) {
            0 -> ServiceCode.CONFIRM_UPDATES_BLOOM_FIRMWARE
            1 -> ServiceCode.WALKTHROUGH
            else -> ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY
        }

    /** Tells the server whether the pod installed [version]. */
    suspend fun requestData(serialNumber: String, version: String, isInstalled: Boolean): Result2<Unit> =
        apiCall(apiCall = confirmFirmwareUpdateCall(this, serialNumber, version, isInstalled)).toEmptyResult()
}
