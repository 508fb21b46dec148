package app.auth.refresh

import hO.D_2
import jO.f_2
import jO.i_2

interface RefreshTokenApi {
    /**
     * Sending "true" in the second header makes RefreshTokenAuthenticator skip this call's
     * failures.
     */
    @f_2("v1/member-account/refresh")
    suspend fun refresh(
        @i_2("Authorization") refreshToken: String,
        @i_2("RefreshToken") isRefresh: String
    ): D_2<RefreshTokenResponse>
}
