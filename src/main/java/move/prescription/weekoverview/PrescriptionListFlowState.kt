/*
 * Runs one request per invocation: it calls getPrescriptions through the API held by the given use
 * case and emits exactly one Result2 to the collector. A null success body becomes Failure, and an
 * exception while filtering or mapping is logged and becomes MappingFailure; both names alias
 * ApiResultFallback. An API error is turned into a result by ErrorMapper.
 */
package move.prescription.weekoverview

import api.ApiResult
import app.booking.slot.WeekCalendarUtils
import app.ext.logger
import app.result.ApiResultFallback as Failure
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import app.result.Result2.Success
import app.schedule.PrescriptionInfo
import app.ui.helpers.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the prescription list flow: loads the prescriptions, keeps the ones that already
 * started and emits them sorted by year and week.
 */
class PrescriptionListFlowState(
    private val useCase: GetPrescriptionsInfoUseCase
) {

    suspend operator fun invoke(collector: FlowCollector<Result2<List<PrescriptionInfo>>>) {
        val api = useCase.api
        // Only the mapping inside the success branch is wrapped in try, so an exception from the
        // call itself propagates to the caller.
        val response = api.apiCall { api.getPrescriptions() }
        val result: Result2<List<PrescriptionInfo>> = when (response) {
            is ApiResult.Success -> response.value?.let { value ->
                try {
                    Success(
                        value
                            .filter {
                                // A prescription has started when its start year is before the
                                // current year, or is the same year with a start week not after
                                // the current one. With current year Y and week 10, Y-1 week 52
                                // and Y week 10 are kept, and Y week 11 is dropped.
                                it.getStartYear() < WeekCalendarUtils.currentWeekYear().year ||
                                        it.getStartYear() == WeekCalendarUtils.currentWeekYear().year &&
                                        it.getStartWeek() <= WeekCalendarUtils.currentWeekYear().week
                            }
                            .map {
                                PrescriptionInfo(
                                    uuid = it.getUuid(),
                                    week = it.getStartWeek(),
                                    year = it.getStartYear()
                                )
                            }
                            .sortedWith(compareBy({ it.year }, { it.week }))
                            .toList()
                    )
                } catch (e: Exception) {
                    logger.error("failed to map result: $e", e = e)
                    MappingFailure
                }
            } ?: Failure
            is ApiResult.ApiError -> ErrorMapper.map(response.errorCode, response.errorData)
        }
        collector.emit(result)
    }
}
