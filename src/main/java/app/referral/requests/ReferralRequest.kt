package app.referral.requests

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import referral.ReferralApi
import referral.ReferralResponse

/** A referral's share link: POST v1/referral ([ServiceCode.REFERRAL]) or v1/multimode/invitation ([ServiceCode.MULTIMODE_INVITATION]). */
class ReferralRequest(val api: ReferralApi, override val serviceCode: ServiceCode) : BaseRequest<ReferralResponse>()
