/*
 * Reports a newly paired wearable to the backend by calling PairingApi.pairDevice inside the base
 * class's apiCall, with PAIR_DEVICE as its service code.
 */
package DF

import app.network.request.BaseRequest
import app.wearable.healthsetup.PairingApi
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.sourceIdOf
import com.talratix.guarda.network.events.ServiceCode

internal class NotifyDevicePairedRequest(
    val pairDeviceEndpoints: PairingApi,
): BaseRequest<Unit>() {

    override val serviceCode: ServiceCode = ServiceCode.PAIR_DEVICE

    suspend operator fun invoke(device: Device) =
        apiCall {
            // Only the device's os goes into the body, mapped through sourceIdOf.
            pairDeviceEndpoints.pairDevice(
                PairDeviceBody(device.os.sourceIdOf())
            )
        }
}
