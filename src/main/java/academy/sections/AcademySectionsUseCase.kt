/*
 * Calls the academy home service through the provider's apiCall and turns the raw response into a
 * Result2 typed as AcademyResponse, without any mapping.
 */
package academy.sections

import app.academy.AcademyResponse
import app.ext.toResult
import app.move.prescription.ServiceCodeProvider
import app.result.Result2
import retrofit2.Response

/**
 * Loads the academy home (ServiceCode.ACADEMY): its tags, sections and survey.
 */
class AcademySectionsUseCase(private val request: ServiceCodeProvider) {

    /**
     * The unchecked cast assumes that a Success holds an AcademyResponse, and other outcomes pass
     * through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Result2<AcademyResponse> =
        request.apiCall { AcademySectionsInvokeSuspend(request)() as Response<Any> }.toResult() as Result2<AcademyResponse>
}
