/*
 * Builds the slot request body from the screen's choices and posts it for the enrollment UUID held
 * in member preferences. It then maps the API result to a Result2: a response body becomes
 * navigation, and an API error goes through the enrollment error mapper before parsing.
 */
package enrollment.scheduleslot

import api.ApiResult
import app.booking.slot.AvailableSlot
import app.enrollment.schedule.AvailableSlotResponse
import app.enrollment.schedule.EnrollmentScheduleSlotDataRequest
import app.enrollment.schedule.EnrollmentScheduleSlotRequestBody
import app.enrollment.schedule.EnrollmentServiceCodeRequest
import app.enrollment.schedule.SubmitEnrollmentScheduleSlotContinuation
import app.ext.parseResponse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.schedule2.ScheduleSlotLanguage
import enrollment.model.EnrollmentErrorMapper
import enrollment.response.EnrollmentPostResponse
import retrofit2.Response
import sessionsetup.toNavigationUi

/**
 * Books the onboarding call slot (POST v2/enrollment/{uuid}/{type}/{key}) of the stored enrollment, as
 * ScheduleSlotViewModel calls it: the picked slot, the time zone, keep-PT and the checked languages with the
 * step's version; a success gives the steps around it.
 */
class EnrollmentRepository(
    private val request: EnrollmentServiceCodeRequest,
    private val appSharedPreferences: MemberPreferences,
) {
    /**
     * Covers the cast to Response<Any> inside the api call below.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun submitSchedule(
        version: Int,
        type: String,
        key: String,
        slot: AvailableSlot?,
        timezone: String,
        keepPt: Boolean,
        languages: List<ScheduleSlotLanguage>,
    ): Result2<*> {
        // Only the languages' keys are sent. A null slot sends no slot object, and a missing
        // timestamp is sent as an empty string.
        val body = EnrollmentScheduleSlotRequestBody(
            version,
            EnrollmentScheduleSlotDataRequest(
                keepPt,
                timezone,
                languages.map { it.key },
                slot?.let { AvailableSlotResponse(it.startTimeStamp.orEmpty(), it.endTimeStamp.orEmpty()) },
            ),
        )
        // Read on each call, so the request path uses whatever enrollment UUID is stored when
        // submitting.
        val uuid = appSharedPreferences.enrollmentUuid
        // A success with a null body returns ApiResultFallback rather than a Success.
        return when (val result = request.apiCall {
            SubmitEnrollmentScheduleSlotContinuation(request, uuid, type, key, body)() as Response<Any>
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
