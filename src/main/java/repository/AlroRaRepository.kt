package repository

import app.clientselection.ClientServiceCodeRequest
import app.ext.toEmptyResult
import app.ext.toResult
import app.referral.requests.ReferralRequest
import app.result.Result2
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import referral.ReferralApi
import referral.ReferralRequestBody
import referral.ReferralResponse
import retrofit2.Response

/**
 * The referral program's calls to the member backend: a referral's share link (POST v1/referral) or a multimode
 * invitation's (POST v1/multimode/invitation), each for the condition the member came from, and the program's
 * dismissal (PATCH v1/referral/dismiss, [dismissRequest] of kind 2).
 */
class AlroRaRepository(
    private val referralRequest: ReferralRequest,
    private val invitationRequest: ReferralRequest,
    private val dismissRequest: ClientServiceCodeRequest,
) {
    suspend fun getReferralShareInformation(ctaCondition: String, type: String?): Result2<ReferralResponse> =
        referralRequest.apiCall { referralRequest.api.createReferral(ReferralRequestBody(ctaCondition, type)) }.toResult()

    suspend fun createInvitation(ctaCondition: String): Result2<ReferralResponse> =
        invitationRequest.apiCall {
            invitationRequest.api.createInvitation(ReferralRequestBody(ctaCondition, ReferralType.MULTIMODE.value))
        }.toResult()

    @Suppress("UNCHECKED_CAST")
    suspend fun dismissReferral(): Result2<Unit> =
        dismissRequest.apiCall { (dismissRequest.service as ReferralApi).dismissReferral() as Response<Any> }.toEmptyResult()
}
