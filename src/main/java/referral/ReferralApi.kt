/*
 * Declares the Retrofit endpoints for checking, creating, inviting through and dismissing a
 * referral. Each suspends and returns the raw Response, so callers must check the status and body
 * themselves.
 */
package referral

import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter
import app.referral.ReferralInformation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface ReferralApi {

    @GET("v2/referral/check")
    @LanguageParameter
    @UtcOffsetParameter
    suspend fun checkReferral(): Response<ReferralInformation>

    /**
     * Takes the same body and returns the same response type as createInvitation; only the path
     * differs.
     */
    @POST("v1/referral")
    @LanguageParameter
    suspend fun createReferral(
        @Body body: ReferralRequestBody
    ): Response<ReferralResponse>

    @POST("v1/multimode/invitation")
    @LanguageParameter
    suspend fun createInvitation(
        @Body body: ReferralRequestBody
    ): Response<ReferralResponse>

    @PATCH("v1/referral/dismiss")
    suspend fun dismissReferral(): Response<Unit>
}
