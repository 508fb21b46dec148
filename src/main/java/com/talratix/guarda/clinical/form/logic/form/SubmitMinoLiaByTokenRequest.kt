/*
 * Posts a JSON body with a token to FormApi.submitForm through BaseRequest.apiCall, which returns
 * the outcome as ApiResult<Unit> under the FORMS_SUBMIT service code.
 */
package com.talratix.guarda.clinical.form.logic.form

import api.ApiResult
import app.clinical.form.FormApi
import app.network.request.BaseRequest
import com.google.gson.JsonObject
import com.talratix.guarda.network.events.ServiceCode

class SubmitMinoLiaByTokenRequest(
    private val minoLiaEndpoints: FormApi,
) : BaseRequest<Unit>() {

    override val serviceCode: ServiceCode get() = ServiceCode.FORMS_SUBMIT

    suspend operator fun invoke(
        token: String,
        body: JsonObject
    ): ApiResult<Unit> = apiCall {minoLiaEndpoints.submitForm(token, body)}
}
