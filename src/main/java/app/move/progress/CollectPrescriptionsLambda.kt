/*
 * Builds the progress screen's first load as one flow chain: prescription weeks lead to the first
 * week's summary, that summary leads to the current month's summary, and that month leads to the
 * weekly streak. Each step writes its pages into the view model's shared state, then asks the view
 * model for the earlier week or month. Failures in the chain reach the caller's error callback.
 */
package app.move.progress

import app.form.ActionDispatcher
import app.ext.asResult
import app.ext.collectLatestSuccess
import app.ext.collectSuccess
import app.ext.distinctValues
import app.ext.flatMapLatestSuccess
import app.ext.onEachResult
import app.ext.onFailure
import app.nav2.createMonthlyCalendar
import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import monthly.MonthlyView
import move.prescription.weekoverview.PrescriptionWeek
import weeksummary.WeekSummary
import java.util.Calendar
import java.util.Locale

internal class CollectPrescriptionsLambda(
    private val viewModel: MoveProgressViewModel
) : suspend ((Throwable) -> Unit) -> Unit {

    /**
     * Suspends while the chain is collected, so the caller stays busy for as long as the weeks
     * flow emits; every result is also handed to ActionDispatcher.
     */
    override suspend fun invoke(onError: (Throwable) -> Unit) {
        viewModel.prescriptionRepository.getPrescriptionWeeks()
            .asResult()
            .distinctValues()
            .flatMapLatestSuccess(PrescriptionsListLambda(viewModel))
            .flatMapLatestSuccess(PrescriptionMonthLambda(viewModel))
            .onFailure(onError)
            .onEachResult(ActionDispatcher(viewModel))
            .distinctValues()
            .collectLatestSuccess(PrescriptionEventLambda(viewModel))
    }

    private class PrescriptionsListLambda(
        private val viewModel: MoveProgressViewModel
    ) : suspend (List<PrescriptionWeek>) -> Flow<Result2<WeekSummary?>> {
        /**
         * Stores the whole list on the view model, but loads progress only for its first entry,
         * using that week's days and its start.
         */
        override suspend fun invoke(value: List<PrescriptionWeek>): Flow<Result2<WeekSummary?>> {
            viewModel.weekSummaries = value
            if (value.isNotEmpty()) {
                val dates = viewModel.weekSummaries.first().week
                return viewModel.getWeekSummaryProgress(dates, viewModel.weekSummaries.first().weekStart)
                    .asResult()
                    .distinctValues()
            }
            // An empty list still emits one null summary, so the next step clears the week pages
            // and the month summary still loads.
            return flowOf(Result2.Success(null))
        }
    }

    private class PrescriptionMonthLambda(
        private val viewModel: MoveProgressViewModel
    ) : suspend (WeekSummary?) -> Flow<Result2<MonthlyView>> {

        override suspend fun invoke(monthData: WeekSummary?): Flow<Result2<MonthlyView>> {
            // Update weekday pages to contain only the selected week.
            viewModel.state.value = viewModel.state.value.copy(
                isLoadingWeeks = false,
                weekCurrentPage = 0,
                weekSummaryPages = if (monthData != null) listOf(monthData.toDayPlan()) else emptyList()
            )

            // Runs after the reset above, so the earlier week is requested against a single page
            // at index 0.
            viewModel.loadPreviousWeek()

            // Current month and year, read in the device's time zone.
            val monthCalendar = Calendar.getInstance(Locale.FRANCE)
            monthCalendar.timeZone = Calendar.getInstance().timeZone
            // Calendar.MONTH counts from 0, so in March this is 2, and that value goes as is to
            // getMonthSummary.
            val currentMonth = monthCalendar.get(Calendar.MONTH)
            val yearCalendar = Calendar.getInstance(Locale.FRANCE)
            yearCalendar.timeZone = Calendar.getInstance().timeZone
            val currentYear = yearCalendar.get(Calendar.YEAR)

            return viewModel.getMonthSummary(currentMonth, currentYear)
        }
    }

    private class PrescriptionEventLambda(
        private val viewModel: MoveProgressViewModel
    ) : suspend (MonthlyView) -> Unit {

        override suspend fun invoke(value: MonthlyView) {
            // Update calendar pages to contain only the selected data.
            viewModel.state.value = viewModel.state.value.copy(
                isLoadingMonths = false,
                monthCurrentPage = 0,
                monthlyCalendarData = listOf(Pair(value.monthlySummary, createMonthlyCalendar(value)))
            )

            // Asks for an earlier month only when this one reports that one exists; otherwise the
            // calendar keeps a single page.
            if (value.hasPrevious) {
                viewModel.loadPreviousMonth()
            }

            // Collected last, so the streak is loaded only after the month pages are set.
            viewModel.getWeeklyStreak()
                .distinctValues()
                .asResult()
                .collectSuccess(LoadMemberStreakLambda(viewModel))
        }
    }
}
