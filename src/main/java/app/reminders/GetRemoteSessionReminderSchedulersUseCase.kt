/*
 * Holds a service object as Any and fetches the member program for a unit type, turning the API
 * response into a Result2. A successful response with a body is mapped to MemberProgram. A
 * successful response without a body, or a failed mapping, becomes ApiResultFallback, and an API
 * error is converted by ErrorMapper.
 */
package app.reminders

import api.ApiResult
import app.ext.logger
import app.onboarding4.MemberProgram
import app.onboarding4.toMemberProgram
import app.drararo.phase.PhaseDetailsRequest
import program.response.MemberProgramRequest
import program.response.MemberProgramResponse
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingFallback
import app.result.Result2
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.domain.member.MemberUnitType
import app.check.Checker

/**
 * api is held as Any. fetchReminderSchedulers casts it to PhaseDetailsRequest, and
 * DeleteSessionReminderSchedulerUseCase casts it to Checker.
 */
class GetRemoteSessionReminderSchedulersUseCase {
    val api: Any

    constructor(api: Any) {
        this.api = api
    }

    /**
     * Works only on an instance built with the Any constructor holding a PhaseDetailsRequest.
     */
    suspend fun fetchReminderSchedulers(unitType: MemberUnitType): Result2<MemberProgram> {
        val service = api as PhaseDetailsRequest
        val value = unitType.value
        // The request is built from the service and the unit type's value and run inside apiCall,
        // which yields either Success or ApiError.
        return when (val response = service.apiCall { MemberProgramRequest(service, value)() as retrofit2.Response<Any> }) {
            is ApiResult.Success ->
                response.value?.let {
                    try {
                        Result2.Success((it as MemberProgramResponse).toMemberProgram())
                    } catch (e: Exception) {
                        logger.error("failed to map result: $e", throwable = e)
                        MappingFallback
                    }
                } ?: ApiResultFallback
            is ApiResult.ApiError -> ErrorMapper.map(response.errorCode, response.errorData)
        }
    }

    constructor(reminderScheduler: Checker) {
        this.api = reminderScheduler
    }
}
