/*
 * Submits the stored enrollment's call-preference answer and maps the reply. The request body
 * wraps the given id and the picked preference, and the enrollment UUID is read from member
 * preferences on each call. The result is the reply's navigation model, a fallback or a parsed
 * error.
 */
package healthconnect

import api.ApiResult
import app.ext.parseResponse
import app.onboarding.ServiceCodeSource
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import enrollment.gardenex.EnrollmentGardeNexBody
import enrollment.gardenex.EnrollmentGardeNexDataResponse
import enrollment.gardenex.submitEnrollmentGardeNex
import enrollment.model.EnrollmentErrorMapper
import enrollment.response.EnrollmentPostResponse
import retrofit2.Response
import sessionsetup.toNavigationUi

/**
 * Submits the call-preference step (POST v2/enrollment/{uuid}/{type}/{key}) of the stored enrollment, as
 * GardeNexViewModel calls it: the picked preference with the step's version; a success gives the steps around it.
 */
class GoSession(
    private val request: ServiceCodeSource,
    private val appSharedPreferences: MemberPreferences,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun submitGardeNex(id: Int, type: String, key: String, selectedGardeNex: String): Result2<*> {
        val body = EnrollmentGardeNexBody(id, EnrollmentGardeNexDataResponse(selectedGardeNex))
        val uuid = appSharedPreferences.enrollmentUuid
        // A success with a null body yields ApiResultFallback, while a non-null body is cast to
        // EnrollmentPostResponse and turned into its navigation model. An API error is mapped
        // through EnrollmentErrorMapper using both its message and its code.
        return when (val result = request.apiCall {
            request.submitEnrollmentGardeNex(uuid, type, key, body) as Response<Any>
        }) {
            is ApiResult.Success -> (result.value as EnrollmentPostResponse?)?.let { Result2.Success(it.toNavigationUi()) }
                ?: ApiResultFallback
            is ApiResult.ApiError -> parseResponse(
                EnrollmentErrorMapper.errorClassFor(result.errorMessage, result.errorCode),
                result.errorMessage,
            )
        }
    }
}
