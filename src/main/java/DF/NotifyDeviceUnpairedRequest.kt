/*
 * Reports an unpaired wearable by calling PairingApi.unpairDevice, which takes no arguments,
 * inside apiCall, with UNPAIR_DEVICE as its service code.
 */
package DF

import app.network.request.BaseRequest
import app.wearable.healthsetup.PairingApi
import com.talratix.guarda.network.events.ServiceCode

internal class NotifyDeviceUnpairedRequest(
    val pairDeviceEndpoints: PairingApi,
): BaseRequest<Unit>() {

    override val serviceCode: ServiceCode = ServiceCode.UNPAIR_DEVICE

    suspend operator fun invoke() =
        apiCall {
            pairDeviceEndpoints.unpairDevice()
        }
}
