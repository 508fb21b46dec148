/*
 * Sends the given routines to the update service and converts the reply into a DomainResult. A
 * non-null body maps to UI routines, and a null body gives ApiResultFallback. An API error is
 * turned into a domain error by ErrorMapper.
 */
package onboarding.logic

import api.ApiResult
import app.ext.getLogger
import app.chipper2.EventLogger
import app.onboarding7.Routine
import app.onboarding.util.toUiRoutineList
import app.result.ApiResultFallback
import app.result.DomainResult
import app.result.ApiResultFallback as MappingFailureResult
import app.routines.RoutineRequestItem
import app.routines.RoutinesRequestBody
import app.routines.UpdateRoutinesServiceCode
import app.ui.helpers.ErrorMapper

class RoutineUpdateRepository(private val api: UpdateRoutinesServiceCode) {

    suspend fun updateRoutines(routines: List<Routine>): DomainResult {
        // Each routine becomes one request item of type, alarm time and enabled flag, in the same
        // order as the input list.
        val body = RoutinesRequestBody(routines.map { RoutineRequestItem(it.type, it.alarm.asTime(), it.enabled) })
        return when (val result = api.apiCall { api.updateRoutines(body) }) {
            is ApiResult.Success -> result.value?.let { data ->
                try {
                    // A throw from toUiRoutineList is caught here, so it reaches the caller only
                    // as a failure result.
                    DomainResult.Success(data.toUiRoutineList())
                } catch (e: Exception) {
                    EventLogger.log(getLogger(), "failed to map result: $e", e)
                    // MappingFailureResult is an alias of ApiResultFallback, so callers cannot
                    // tell a mapping failure from a null body.
                    MappingFailureResult
                }
            } ?: ApiResultFallback
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }
}
