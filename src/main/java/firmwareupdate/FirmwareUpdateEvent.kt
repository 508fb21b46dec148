package firmwareupdate

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class FirmwareUpdateEvent(
    val target: Any,
    val type: Int
) : BaseRequest() {
    /**
     * Any type other than 0 or 1, negatives included, maps to GET_ENROLLMENT_UUID_TYPE_KEY.
     */
    override val serviceCode: ServiceCode
        get() = when(type) {
            0 -> ServiceCode.CONFIRM_UPDATES_BLOOM_FIRMWARE
            1 -> ServiceCode.WALKTHROUGH
            else -> ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY
        }
}
