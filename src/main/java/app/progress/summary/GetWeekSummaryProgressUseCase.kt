/*
 * Holds the dependencies for building a week summary; weekSummaryProgressInvoke reads the
 * repository, iterableApi and toggle from it.
 */
package app.progress.summary

import app.featureflags.MoveRemoteFeatureToggle
import com.iterable.iterableapi.c_2
import move.prescription.weekoverview.WeekOverviewRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetWeekSummaryProgressUseCase(
    val dispatcher: CoroutineDispatcher,
    val getWeekOverviewUseCase: WeekOverviewRepository,
    val iterableApi: c_2,
    val moveRemoteFeatureToggle: MoveRemoteFeatureToggle
)
