package com.talratix.guarda.clinical.form.logic.form

import api.ApiResult
import app.clinical.form.FormApi
import app.network.request.BaseRequest
import com.google.gson.JsonObject
import com.talratix.guarda.network.events.ServiceCode
import renravo.SubmitRenravoResponse

class SubmitRenravoByTokenRequest(
    private val minoLiaEndpoints: FormApi,
) : BaseRequest<SubmitRenravoResponse>() {

    override val serviceCode: ServiceCode get() = ServiceCode.FORMS_RENRAVO

    /**
     * Same call shape as the clinical form submit, but tagged FORMS_RENRAVO and carrying a
     * SubmitRenravoResponse body in the ApiResult.
     */
    suspend operator fun invoke(
        token: String,
        body: JsonObject
    ): ApiResult<SubmitRenravoResponse> = apiCall {minoLiaEndpoints.submitRenravo(token, body)}
}
