/*
 * Produces a flow of the default prescription for the week. Week data is fetched from the remote
 * service and passed through distinctSuccess. It is then combined with locally stored workout
 * sessions, mapped to a WeekOverview, optionally cut down to one activity behind a remote feature
 * toggle, and unwrapped to its prescription. The chain ends in filterSuccess.
 */
package move.prescription.weekoverview

import activity.WeekOverviewMapper
import app.ext.distinctSuccess
import app.ext.filterSuccess
import app.ext.flatMapLatestSuccess
import app.ext.getLogger
import app.ext.mapSuccessState
import app.featureflags.MoveRemoteFeatureToggle
import move.home.prescription.MoveWeekOverviewService
import api.ApiResult
import app.ui.helpers.ErrorMapper.map as mapError
import com.talratix.guarda.common.result.Result
import app.schedule.MoveActivity
import app.schedule.Prescription
import app.schedule.WeekOverview
import activity.WeekData
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import meldavel.mapToIncludeLocalSessions
import meldavel.mapWeekDataToWeekOverview

class GetDefaultPrescriptionUseCase constructor(
    private val getDefaultPrescriptionRequest: MoveWeekOverviewService,
    private val workoutSessionDao: WorkoutSessionDao,
    private val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
) {

    /**
     * Get an high-level summary of this week's prescription.
     */
    @FlowPreview
    @ExperimentalCoroutinesApi
    operator fun invoke(): Flow<Result<Prescription>> {
        // The single-session trimming runs on the output of mapToIncludeLocalSessions, so it sees
        // the merged data.
        return getRemoteDemoPrescription()
            .distinctSuccess()
            .flatMapLatestSuccess { workoutSessionDao.mapToIncludeLocalSessions(it) }
            .mapSuccessState(::mapWeekDataToWeekOverview)
            .mapSuccessState(::mapToOnlyOneSession)
            .mapSuccessState { Result.Success(data = it.prescription) }
            .filterSuccess()
    }

    /**
     * The flow is cold: each collection calls the service once and emits exactly one Result. A
     * null success value becomes Result.Success with null data, a mapping exception is logged and
     * becomes Result.Unknown, and API errors are converted from their code and message.
     */
    private fun getRemoteDemoPrescription(): Flow<Result<WeekData>> {
        return flow {
            val result = when (val apiResult = getDefaultPrescriptionRequest.getDefaultPrescription()) {
                is ApiResult.Success -> {
                    try {
                        Result.Success(
                            data = apiResult.value?.let(WeekOverviewMapper::toWeekOverview)
                        )
                    } catch (e: Exception) {
                        getLogger().error("failed to map result: $e", e)
                        Result.Unknown
                    }
                }
                is ApiResult.ApiError -> {
                    mapError(apiResult.code, apiResult.message)
                }
            }
            emit(result)
        }
    }

    /**
     * With the toggle on, keeps only the first week day with a single activity.
     */
    private fun mapToOnlyOneSession(weekOverview: WeekOverview): Result<WeekOverview> =
        (if (moveRemoteFeatureToggle.isEnabled()) {
            // With the toggle on, only the first weekDefinition entry is kept, whether or not it
            // has a plan.
            val prescription = weekOverview.prescription
            val firstWeekDay = prescription?.weekDefinition?.firstOrNull()
            val activities: List<MoveActivity> =
                prescription?.weekDefinition?.mapNotNull { it.dayPlan }?.flatMap { it.activities }.orEmpty()
            // Activities from every day are sorted by MoveActivityComparator, so this picks the
            // completed activity with the highest session number across the week. With completed
            // sessions 1 and 3 it picks 3, even if that activity belongs to another day.
            val firstCompletedActivity = activities.sortedWith(MoveActivityComparator()).firstOrNull { it.isComplete }
            // if there are none completed we have to show at least 1 non completed
            val anyUncompleted = firstWeekDay?.dayPlan?.activities?.lastOrNull()
            // The kept day's activities become that completed activity, or else the last activity
            // of the first day, or nothing. An empty weekDefinition stays empty, and a null
            // prescription gives a WeekOverview with a null prescription.
            prescription?.copy(
                weekDefinition = listOf(
                    firstWeekDay?.copy(
                        dayPlan = firstWeekDay.dayPlan?.copy(
                            activities = listOfNotNull(firstCompletedActivity ?: anyUncompleted)
                        )
                    )
                ).mapNotNull { it }
            ).let { WeekOverview(prescription = it) }
        } else {
            // With the toggle off the overview passes through unchanged, and both branches are
            // wrapped in Success.
            weekOverview
        })
        .let { Result.Success(it) }
}
