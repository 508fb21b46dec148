/*
 * Binds the pelvic-profile submit api to the shared request base and tags it with its service
 * code.
 */
package pelvic.profile.submit

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import pelvic.api.JalnoVanApi

class SubmitJalnoVanRequest(
    val api: JalnoVanApi,
) : BaseRequest<SubmitJalnoVanResponse>() {

    override val serviceCode: ServiceCode = ServiceCode.SUBMIT_PELVIC_PROFILE
}
