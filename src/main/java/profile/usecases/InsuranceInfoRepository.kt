package profile.usecases

import app.ext.toEmptyResult
import app.profile2.InsuranceInfoBody
import app.profile2.SaveInsuranceInfoContinuation
import app.result.Result2
import engagement.EngagementServiceCodeProvider
import retrofit2.Response

/**
 * Saves the member's health insurance (PATCH v1/insurance-info) for the edit profile screen;
 * [request] is the insurance-info request (tag 1) on the ProfileApi.
 */
class InsuranceInfoRepository(private val request: EngagementServiceCodeProvider) {

    // The request is typed for any answer; this one has none.
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchResult(body: InsuranceInfoBody): Result2<Unit> =
        request.apiCall { SaveInsuranceInfoContinuation(request, body).invoke() as Response<Any> }.toEmptyResult()
}
