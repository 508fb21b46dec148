/*
 * Fetches one activity's details for a prescription via the mind activity API, under the mind
 * prescriptions activities service code.
 */
package com.talratix.guarda.mind.session.logic.details

import api.ApiResult
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import mind.session.wearable.MindActivityApi

class GetActivityDetailsRequest(
    private val sessionEndpoints: MindActivityApi
) : BaseRequest<ActivityDetailsResponse?>() {

    override val serviceCode = ServiceCode.MIND_PRESCRIPTIONS_ACTIVITIES

    /**
     * Passes the prescription UUID, then the activity UUID, unchanged; apiCall returns the outcome
     * as an ApiResult.
     */
    suspend operator fun invoke(
        prescriptionUuid: String,
        activityUuid: String
    ): ApiResult<ActivityDetailsResponse?> {
        return apiCall {
            sessionEndpoints.fetchActivityDetails(
                prescriptionUuid, activityUuid
            )
        }
    }

}
