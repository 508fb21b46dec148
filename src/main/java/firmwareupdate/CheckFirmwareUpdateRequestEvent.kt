package firmwareupdate

import app.ext.toResult
import app.network.request.BaseRequest
import app.preferences2.MemberPreferences
import app.result.Result2
import com.talratix.guarda.network.events.ServiceCode

/**
 * Asks the server which pod firmware to install for the member's environment type;
 * checkFirmwareUpdateCall runs the call through [api].
 */
class CheckFirmwareUpdateRequestEvent(
    val api: Any,
    private val preferences: MemberPreferences
) : BaseRequest<CheckFirmwareUpdateResponse>() {
    override val serviceCode: ServiceCode
        get() = ServiceCode.UPDATES_BLOOM_FIRMWARE

    suspend fun check(serialNumber: String, firmwareVersion: String): Result2<CheckFirmwareUpdateResponse> =
        apiCall(apiCall = checkFirmwareUpdateCall(this, serialNumber, firmwareVersion, preferences.environmentType)).toResult()
}
