/*
 * Builds the flow of a week overview for one year and week. An inner flow fetches WeekData from
 * the API, or reuses the last result, and processWeekOverviewUseCase turns it into WeekOverview
 * results. Those then pass through handleResultErrors, prepareResultFlow and distinctUntilChanged,
 * and the whole chain runs on the IO dispatcher. The cached result is shared by every flow this
 * instance creates.
 */
package move.prescription.weekoverview

import app.activation.journey.ServiceCodeProvider
import api.ApiResult
import app.ext.handleResultErrors
import app.ext.logger
import app.ext.prepareResultFlow
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import app.result.Result2.Success
import app.schedule.WeekOverview
import app.ui.helpers.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetWeekOverviewUseCase(
    private val api: ServiceCodeProvider,
    private val processWeekOverviewUseCase: ProcessWeekOverviewUseCase,
) {
    /**
     * Holds the last result of any fetch, whatever year and week it was for. It may hold an error,
     * but only a Success whose data has a prescription is ever reused.
     */
    private var cachedResult: Result2<WeekData?>? = null

    fun getRemoteWeekOverview(
        year: Int,
        week: Int,
        cachedResults: Boolean
    ): Flow<Result2<WeekOverview>> {
        val remoteWeekOverview = flow<Result2<WeekData?>> {
            // Reuse the last successful result when it already holds a prescription
            val cached = cachedResult
            if (cachedResults && cached is Success && cached.data?.prescription != null) {
                emit(cached)
                return@flow
            }

            val response = api.apiCall { api.getWeekOverview(year, week) }
            val result: Result2<WeekData?> = when (response) {
                is ApiResult.Success -> try {
                    // A null response body becomes Success(null), not an error, and such a result
                    // is never reused from the cache.
                    val weekOverview = response.value?.toWeekOverview()
                    Success(weekOverview)
                } catch (e: Exception) {
                    logger.error("failed to map result: $e", e = e)
                    MappingFailure
                }
                is ApiResult.ApiError -> ErrorMapper.map(response.errorCode, response.errorData)
            }
            // Stored even when it is an error or has no prescription, replacing any earlier cached
            // success, so the next call with cachedResults fetches again.
            cachedResult = result
            emit(result)
        }
        return processWeekOverviewUseCase(year, week, remoteWeekOverview)
            .handleResultErrors()
            .prepareResultFlow()
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }
}
