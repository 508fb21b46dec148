/*
 * Fetches a remote week overview and a heart-rate list for one week span and merges them into a
 * single WeekSummary. It then emits exactly one Result2 into the collector.
 */
package app.progress.summary

import app.ext.awaitFirst
import app.health.ByteBufferTranscoder
import app.result.ApiResultFallback
import app.result.Result2
import heartrate.model.HeartRateRange
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import weeksummary.WeekSummary

internal suspend fun FlowCollector<Result2<WeekSummary?>>.weekSummaryProgressInvoke(
    useCase: GetWeekSummaryProgressUseCase,
    startWeek: Int,
    endWeek: Int
) {
    val weekOverviewAsync = coroutineScope {
        async {
            useCase.getWeekOverviewUseCase.getRemoteWeekOverview(startWeek, endWeek, false).awaitFirst()
        }
    }
    val heartRateAsync = coroutineScope {
        async {
            useCase.iterableApi.h(startWeek, endWeek).awaitFirst()
        }
    }

    // Both deferred results are awaited before building; each holds the first emission of its
    // source.
    val weekOverviewResource = weekOverviewAsync.await()
    val heartRateResource = heartRateAsync.await()

    // Any exception thrown while building the summary is emitted as ApiResultFallback instead of
    // propagating.
    val resource = try {
        // Only the overview decides the outcome: a heart-rate failure becomes an empty list, and a
        // successful overview with null data yields Success(null).
        when (weekOverviewResource) {
            is Result2.Success -> weekOverviewResource.data?.let { weekOverview ->
                val heartRate = when (heartRateResource) {
                    is Result2.Success -> heartRateResource.data ?: emptyList()
                    else -> emptyList()
                }
                // Empty heart-rate data gives a null range; otherwise the range runs from the
                // lowest min to the highest max, e.g. 60–120 and 55–110 give 55–120.
                val heartRateRange = heartRate.takeIf { it.isNotEmpty() }?.let { ranges ->
                    HeartRateRange(ranges.minOf { it.heartRateValues.min }, ranges.maxOf { it.heartRateValues.max })
                }
                val weekSummary = ByteBufferTranscoder.buildSummary(weekOverview, heartRateRange, heartRate)
                val achievedStars = weekSummary.achievedStars
                // Achieved stars are only kept while the remote feature toggle is enabled.
                Result2.Success(weekSummary.copyWithAchievedStars(achievedStars?.takeIf { useCase.moveRemoteFeatureToggle.isEnabled() }))
            } ?: Result2.Success(null as WeekSummary?)
            is Result2.ErrorResult -> weekOverviewResource
            is Result2.Loading -> weekOverviewResource
        }
    } catch (e: Exception) {
        ApiResultFallback
    }
    emit(resource)
}
