/*
 * Fetches a form spec for a token, which may be null and is passed unchanged, by running the given
 * FormApi's getForm inside the base request's apiCall, tagged with the FORMS_BY_TOKEN service
 * code.
 */
package com.talratix.guarda.clinical.form.logic.form

import api.ApiResult
import app.clinical.form.FormApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class GetMinoLiaByTokenRequest(
    private val minoLiaEndpoints: FormApi
) : BaseRequest<MinoLiaSpecResponse>() {
    override val serviceCode: ServiceCode get() = ServiceCode.FORMS_BY_TOKEN

    suspend operator fun invoke(
        token: String?
    ): ApiResult<MinoLiaSpecResponse> {
        return apiCall {
            minoLiaEndpoints.getForm(token)
        }
    }
}
