package app.wearable.firmware

import hO.D_2
import jO.a_2
import jO.f_2
import jO.o
import jO.t_2
import jO.w_2
import jO.y_2
import zM.n_2

interface FirmwareUpdateApi {
    /**
     * Serial number, version and env are sent under the names given beside each parameter.
     */
    @f_2("v1/updates/m-band/firmware")
    suspend fun getFirmwareUpdate(
        @t_2("component_serial_number") serialNumber: String,
        @t_2("version") firmwareVersion: String,
        @t_2("env") env: String,
    ): D_2<MBandCheckFirmwareUpdateResponse>

    @w_2
    @f_2
    suspend fun downloadFirmware(@y_2 fileUrl: String): D_2<n_2>

    /**
     * Shares the check endpoint's path prefix, with /confirm appended.
     */
    @o("v1/updates/m-band/firmware/confirm")
    suspend fun confirmFirmwareUpdate(@a_2 mBandConfirmFirmwareUpdateRequestBody: MBandConfirmFirmwareUpdateRequestBody): D_2<Unit>
}
