/*
 * Tags the referral check as REFERRAL_CHECK for the base request and forwards the suspend call
 * straight to the API's checkReferral.
 */
package app.referral.requests

import app.network.request.BaseRequest
import app.referral.ReferralInformation
import com.talratix.guarda.network.events.ServiceCode
import referral.ReferralApi

/** The referral check (GET v2/referral/check) as ReferralInformationFetcher calls it. */
class ReferralInformationCall(val api: ReferralApi) : BaseRequest<ReferralInformation>() {
    override val serviceCode: ServiceCode get() = ServiceCode.REFERRAL_CHECK

    suspend fun getReferralInformation() = api.checkReferral()
}
