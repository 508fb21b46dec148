/*
 * Exposes a FirmwareUpdateApi through selraToUpdateEndpoints as a BaseRequest whose serviceCode is
 * ServiceCode.UNKNOWN.
 */
package app.wearable.firmware

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class FirmwareUpdateServiceCodes(@JvmField val selraToUpdateEndpoints: FirmwareUpdateApi) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode get() {
        return ServiceCode.UNKNOWN
    }
}
