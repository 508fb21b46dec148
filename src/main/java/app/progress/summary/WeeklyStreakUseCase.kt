/*
 * Builds a one-shot flow that pairs the trainer's photo and name with a count of consecutive weeks
 * that contain completed activities. invoke first resolves the trainer result, then computes the
 * streak from week overviews via hasCompletedWeek. The trainer result decides what is emitted:
 * success wraps the combined data, error and loading pass through, and an exception becomes
 * ApiResultFallback.
 */
package app.progress.summary

import app.ext.awaitSuccess
import app.loki.ui2.orFalse
import move.prescription.weekoverview.WeekOverviewRepository
import app.onboarding.ui.orEmpty
import app.result.ApiResultFallback
import app.result.Result2 as Result
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import trainer.WorkNameDao

class WeeklyStreakUseCase(
    private val scope: CoroutineDispatcher,
    private val trainerRepository: WorkNameDao,
    private val getWeekOverviewUseCase: WeekOverviewRepository
) {

    operator fun invoke() = flow {
        // coroutineScope returns only after its async child finishes, so the trainer lookup
        // completes before the streak computation starts.
        val trainerAsync = coroutineScope {
            async { trainerRepository.observeTrainer().awaitSuccess() }
        }
        val weekStreakAsync = coroutineScope {
            async { computeStreak() }
        }
        val trainerInformations = trainerAsync.await()
        val weekStreak = weekStreakAsync.await()
        emit(
            try {
                when (trainerInformations) {
                    is Result.Success -> trainerInformations.data?.let {
                        Result.Success(
                            TrainerWeekStreak(
                                it.photo.orEmpty(),
                                it.name,
                                weekStreak
                            )
                        )
                    } ?: Result.Success(null)

                    is Result.ErrorResult, is Result.Loading -> trainerInformations
                }
            } catch (e: Exception) {
                // Only exceptions thrown while building the emitted value end here; the awaits
                // above sit outside this try.
                ApiResultFallback
            }
        )
    }

    /**
     * The current week adds one if completed, but the backward walk from last week runs either
     * way; e.g. current week incomplete, two prior weeks complete, the third not, gives 2.
     */
    private suspend fun computeStreak(): Int {
        // French locale rules drive week numbering, while the time zone comes from the default
        // calendar.
        val calendar = Calendar.getInstance(Locale.FRANCE).apply {
            timeZone = Calendar.getInstance().timeZone
        }
        var streak = 0
        if (hasCompletedWeek(
                calendar.get(Calendar.WEEK_OF_YEAR),
                calendar.weekYear
            )
        ) {
            streak++
        }
        calendar.add(Calendar.WEEK_OF_YEAR, -1)
        // Walks back week by week until a week without completed activities is found
        generateSequence(calendar) { previousWeek ->
            (previousWeek.clone() as Calendar).apply { add(Calendar.WEEK_OF_YEAR, -1) }
        }.all { weekOverview ->
            if (hasCompletedWeek(
                    weekOverview.get(Calendar.WEEK_OF_YEAR),
                    weekOverview.weekYear
                )
            ) {
                streak++
                true
            } else {
                false
            }
        }
        return streak
    }

    suspend fun hasCompletedWeek(weekOfYear: Int, weekYear: Int): Boolean {
        val weekOverview = getWeekOverviewUseCase.getRemoteWeekOverview(
            weekOfYear, weekYear, false
        ).awaitSuccess()
        // Sums activities marked complete over every day plan of the week; a non-success result
        // skips the sum.
        val activitiesDone = weekOverview.let {
            if (it is Result.Success) {
                it.data?.prescription?.weekDefinition?.sumOf {
                    it.dayPlan?.activities?.count { it.isComplete }.orEmpty()
                }
            } else null
        }.orEmpty()
        val activityStarted = weekOverview.let {
            if (it is Result.Success) {
                it.data?.prescription?.weekDefinition?.sumOf {
                    it.dayPlan?.activities?.count { !it.isExtra }.orEmpty()
                }
            } else null
        }.orEmpty()
        // A week counts as completed when at least one activity is done.
        return (activitiesDone > 0).orFalse()
    }
}
