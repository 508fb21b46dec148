package referral

import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter
import app.referral.ReferralInformation
import hO.D_2
import jO.a_2
import jO.f_2
import jO.n_2
import jO.o

interface ReferralApi {

    @f_2("v2/referral/check")
    @LanguageParameter
    @UtcOffsetParameter
    suspend fun checkReferral(): D_2<ReferralInformation>

    /**
     * Same body and response type as createInvitation; only the path differs.
     */
    @o("v1/referral")
    @LanguageParameter
    suspend fun createReferral(
        @a_2 body: ReferralRequestBody
    ): D_2<ReferralResponse>

    @o("v1/multimode/invitation")
    @LanguageParameter
    suspend fun createInvitation(
        @a_2 body: ReferralRequestBody
    ): D_2<ReferralResponse>

    /**
     * Takes no body and sends neither parameter annotation.
     */
    @n_2("v1/referral/dismiss")
    suspend fun dismissReferral(): D_2<Unit>
}
