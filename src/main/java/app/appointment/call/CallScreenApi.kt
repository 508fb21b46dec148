package app.appointment.call

import hO.D_2
import jO.f_2
import jO.s_2

/**
 * Fetches call screen data for one appointment, keyed by its uuid.
 */
interface CallScreenApi {
    @f_2("v1/screens/call/{appointment_uuid}")
    suspend fun fetchCallScreen(
        @s_2(
            "appointment_uuid"
        ) uuid: String
    ): D_2<CallInformationResponse>
}
