/*
 * Holds two unrelated readers. StepRepository pulls step rows from the DAO, and GetRoutinesUseCase
 * fetches the routine list. GetRoutinesUseCase follows the same success, fallback and error
 * mapping as RoutineUpdateRepository.updateRoutines, but sends no request body.
 */
package onboarding.logic

import api.ApiResult
import app.ext.getLogger
import app.chipper2.EventLogger
import app.onboarding.util.toUiRoutineList
import app.result.ApiResultFallback
import app.result.DomainResult
import app.result.ApiResultFallback as MappingFailureResult
import app.routines.GetRoutinesServiceCode
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.domain.wearable.DataSource

class StepRepository(private val stepDao: StepsDao) {
    /**
     * With an empty sources list it takes the other DAO call, keyed only by the timestamp. Both
     * branches are converted by the trailing mapToStepModels.
     */
    suspend fun loadSteps(sinceTimestamp: String, sources: List<DataSource>): List<StepModel> =
        if (sources.isNotEmpty()) {
            // Shadows the parameter with the ids only, since the DAO query filters by id.
            val sources = sources.map { it.id }
            stepDao.getStepsAfterFromSources(sinceTimestamp = sinceTimestamp, sources = sources)
        } else {
            stepDao.deleteSourceSteps(sinceTimestamp)
        }.mapToStepModels()
}

/**
 * A mapping exception is logged and returned as ApiResultFallback, the same value as a null body.
 */
class GetRoutinesUseCase(private val api: GetRoutinesServiceCode) {
    suspend fun getRoutine(): DomainResult =
        when (val result = api.apiCall { api.getRoutines() }) {
            is ApiResult.Success -> result.value?.let { data ->
                try {
                    DomainResult.Success(data.toUiRoutineList())
                } catch (e: Exception) {
                    EventLogger.log(getLogger(), "failed to map result: $e", e)
                    MappingFailureResult
                }
            } ?: ApiResultFallback
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
}
