/*
 * Wraps one network client held in an untyped delegate. It can fetch a member unit from
 * HealthAnchorsService and turn the ApiResult into a Result2, or mark a pending action as opened.
 * Each method casts delegate to the type it needs, so a delegate of any other type fails with
 * ClassCastException before a request is sent.
 */
package app.mind.session

import api.ApiResult
import app.enrollment.ServiceCodeSource
import app.ext.getLogger
import app.health.anchors.HealthAnchorsResponse
import app.health.anchors.HealthAnchorsService
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.domain.member.MemberUnitType
import app.ext.toEmptyResult
import app.network.request.BaseRequest
import pending.actions.OpenedPendingActionRequestBody
import pending.actions.markPendingActionOpened
import com.talratix.guarda.pending.actions.logic.Source
import retrofit2.Response

// Marks pending actions opened through the request held in [delegate].
class WearableRepository {

    /**
     * Each constructor sets this once; it is typed Any so that one class can hold either client.
     */
    val delegate: Any

    constructor(baseRequest: BaseRequest<*>) {
        delegate = baseRequest
    }

    internal constructor(healthAnchorsService: HealthAnchorsService) {
        delegate = healthAnchorsService
    }

    suspend fun fetchMemberUnit(unitType: MemberUnitType): Result2<HealthAnchorsResponse?> {
        val service = delegate as HealthAnchorsService
        // An API error becomes a Result2 through ErrorMapper, using its error code and error data.
        return when (val result = service.apiCall { service.fetchOtherActivity(unitType) }) {
            is ApiResult.Success -> try {
                Result2.Success(result.value)
            } catch (e: Exception) {
                getLogger().error("failed to map result: $e", throwable = e)
                // A failure here is logged with its throwable and returned as a generic fallback,
                // not rethrown.
                MappingFailure
            }

            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }

    suspend fun fetchPendingAction(
        id: Int,
        source: Source
    ) = (delegate as ServiceCodeSource).let { service ->
        val body = OpenedPendingActionRequestBody(source.value)
        service.apiCall {
            markPendingActionOpened(service, id, body) as Response<Any>
        }.toEmptyResult()
    }
}
