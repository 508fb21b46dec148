package app.mind.session

import api.ApiResult
import app.enrollment.ServiceCodeSource
import app.chipper2.EventLogger
import app.ext.getLogger
import app.ext.toEmptyResult
import app.health.anchors.HealthAnchorsResponse
import app.health.anchors.HealthAnchorsService
import app.heartrate.model.toHeartRateModels
import app.heartrate2.HeartRateDao
import app.fenritix.MindDayDao
import app.network.request.BaseRequest
import pending.actions.OpenedPendingActionRequestBody
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.pending.actions.logic.Source

// One class for several data sources; each method expects its own dependency in [delegate].
class WearableRepository {

    /**
     * A constructor sets this once. Each method casts it to its own type and throws
     * ClassCastException on a mismatch.
     */
    val delegate: Any

    constructor(baseRequest: BaseRequest) {
        delegate = baseRequest
    }

    /**
     * Needs a HeartRateDao delegate. An empty dataSources list means no source filter, so every
     * reading for associatedId is returned.
     */
    suspend fun getHeartRates(
        associatedId: String,
        dataSources: List<DataSource>
    ) = (delegate as HeartRateDao).let { heartRateDao ->
        if (dataSources.isEmpty()) {
            heartRateDao
                .getByAssociatedIdOnce(associatedId).toHeartRateModels()
        } else {
            heartRateDao
                .getReadingsAfterForDataSources(
                    associatedId,
                    dataSources.map { it.id }
                ).toHeartRateModels()
        }
    }

    /**
     * Needs a ServiceCodeSource delegate; the request body carries source.value.
     */
    suspend fun fetchPendingAction(
        id: Int,
        source: Source
    ) = (delegate as ServiceCodeSource).let { service ->
        val body = OpenedPendingActionRequestBody(source.value)
        service.apiCall {
            service.fetchPendingAction(id, body)
        }.toEmptyResult()
    }

    /**
     * Needs a HealthAnchorsService delegate. API errors are translated by ErrorMapper from their
     * code and message.
     */
    suspend fun fetchMemberUnit(unitType: MemberUnitType): Result2<HealthAnchorsResponse> {
        val service = delegate as HealthAnchorsService
        return when (val result = service.apiCall { service.fetchOtherActivity(unitType) }) {
            is ApiResult.Success -> try {
                Result2.Success(result.value)
            } catch (e: Exception) {
                EventLogger.log(getLogger(), "failed to map result: $e", e)
                MappingFailure
            }

            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }

    constructor(mindDayDao: MindDayDao) {
        delegate = mindDayDao
    }

    constructor(heartRateDao: HeartRateDao) {
        delegate = heartRateDao
    }
}
