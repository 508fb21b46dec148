package app.mind.session

import api.ApiResult
import app.chipper2.EventLogger
import app.ext.getLogger
import app.health.anchors.HealthAnchorsResponse
import app.health.anchors.HealthAnchorsService
import app.heartrate.model.toHeartRateModels
import app.heartrate2.HeartRateDao
import app.fenritix.MindDayDao
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.domain.wearable.DataSource

/**
 * The heart-rate and health-anchors halves of what R8 had merged into WearableRepository (each
 * method expects its own dependency in [delegate]). Their mappers and the anchors API do not
 * compile yet, so this stays out of the build.
 */
class WearableDataRepository {

    val delegate: Any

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
