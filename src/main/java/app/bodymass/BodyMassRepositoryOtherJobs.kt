/*
 * Wraps one target, either a body mass DAO or a request, and offers three calls that each cast
 * that target to the type they need. The first turns stored body mass rows into request bodies,
 * and the other two are network fetches whose results are mapped to domain values. Both fetches
 * work the same way: a non-null success value is mapped, a null value or a mapping exception gives
 * ApiResultFallback, and an API error goes through ErrorMapper.
 */
package app.bodymass

import api.ApiResult
import app.academy.ContentDismissRequest
import app.academy.dismiss.UnfinishedContentDismissBody
import app.academy.dismiss.dismissRequest
import app.bodymass.dao.BodyMassDao
import app.booking.slot.AvailableSlot
import app.booking.slot.DateUtils2 as DateUtils
import app.ext.getLogger
import app.ext.toEmptyResult
import app.logging.e
import app.network.request.BaseRequest
import app.reschedule.RescheduleRequest
import app.reschedule.requests.sendRescheduleInformationRequest
import app.result.ApiResultFallback
import app.result.Result2
import app.result.ApiResultFallback as ResultFailure
import app.ui.helpers.ErrorMapper
import app.util.common.MediaScreenHelpers
import kit.delivery2.BelreVelService
import kit.delivery2.fetchBelreVelStatus
import reschedule.AvailableSlotResponse
import reschedule.RescheduleInformationRequestBody
import sections.mapping.toContentItems

/**
 * The target is set once by whichever constructor runs, and any call whose cast does not match
 * that target throws ClassCastException.
 */
class BodyMassRepositoryOtherJobs {
    // Either the body mass DAO or a request, depending on the constructor used
    val target: Any

    constructor(request: BaseRequest) {
        target = request
    }

    constructor(bodyMassDao: BodyMassDao) {
        target = bodyMassDao
    }

    /**
     * Each stored reading becomes a request body whose readAt is reformatted from the local
     * pattern to the ISO-style pattern with milliseconds and Z; value, source and session id pass
     * through unchanged.
     */
    suspend fun getAllBodyMass(code: String?) = (target as BodyMassDao).findLatest(code).map { local ->
        BodyMassRequestBody(DateUtils.reformatWithAmPm(local.readAt, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), local.value, local.source, local.sessionId)
    }

    suspend fun fetchBodyMass(): Result2<*> {
        val request = target as BelreVelService
        return when (val result = request.apiCall { request.fetchBelreVelStatus() }) {
            is ApiResult.Success -> {
                val data = result.value
                if (data != null) {
                    // A mapping exception is logged and turned into ResultFailure, which is
                    // ApiResultFallback under another name, so callers get the same result as for
                    // a null value.
                    try { Result2.Success(MediaScreenHelpers.mapToEntity(data)) } catch (x: Exception) { e(getLogger(), "failed to map result: $x", x); ResultFailure }
                } else {
                    ApiResultFallback
                }
            }
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }

    suspend fun fetchBodyMassList(request: UnfinishedContentDismissBody): Result2<*> {
        val service = target as ContentDismissRequest
        return when (val result = service.apiCall { service.dismissRequest(request) }) {
            is ApiResult.Success -> {
                val data = result.value
                if (data != null) {
                    try { Result2.Success(data.toContentItems()) } catch (x: Exception) { e(getLogger(), "failed to map result: $x", x); ResultFailure }
                } else {
                    ApiResultFallback
                }
            }
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }
}
