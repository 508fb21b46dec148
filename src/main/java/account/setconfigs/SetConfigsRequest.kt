/*
 * Sends the device's computer-vision capability and camera permission flags to the backend by
 * wrapping AppApi.setConfigs in BaseRequest's apiCall, tagged with the set-configs service code.
 */
package account.setconfigs

import app.api2.AppApi
import com.talratix.guarda.network.events.ServiceCode
import app.network.request.BaseRequest

class SetConfigsRequest(
    private val api: AppApi,
) : BaseRequest<Unit>() {

    override val serviceCode: ServiceCode =
        ServiceCode.COMPUTER_VISION_SET_CONFIGS

    /**
     * Takes the two flags separately and builds the body here, so callers never construct
     * SetConfigsBody themselves.
     */
    suspend operator fun invoke(deviceIsCvCapable: Boolean, cameraPermissionStatus: Boolean) =
        apiCall {
            api.setConfigs(
                SetConfigsBody(
                    deviceIsCvCapable = deviceIsCvCapable,
                    cameraPermissionStatus = cameraPermissionStatus,
                )
            )
        }
}
