package auth.api

import hO.D_2
import jO.a_2
import jO.o
import login.tablet.LoginOnDTAuthenticationRequestBody

interface LoginOnDTAuthenticationApi {
    /**
     * Sends the request body to the QR-code authenticate path. The result type carries Unit, so
     * there is no payload.
     */
    @o("v1/member-account/authenticate-qrcode")
    suspend fun authenticateQrCode(@a_2 loginOnDTAuthenticationRequestBody: LoginOnDTAuthenticationRequestBody): D_2<Unit>
}
