/*
 * Immutable screen state that the move progress view model replaces with copies. Week pages are
 * appended at the end and month summaries are added at the front. Each current-page index starts
 * at 0.
 */
package app.move.progress

import app.progress.summary.TrainerWeekStreak
import app.schedule.WeekDayPlan
import app.schedule.actions.CalendarState
import uistate.UiState
import monthly.MonthlySummary

data class MoveProgressUiState(
    val isRefreshing: Boolean = false,
    val isLoading: Boolean = false,
    val weeklyHasError: Boolean = false,
    val isLoadingPreviousWeek: Boolean = false,
    val isPreviousWeekAvailable: Boolean = false,
    val weekCurrentPage: Int = 0,
    val weekSummaryPages: List<WeekSummaryPage> = emptyList(),
    val monthlyHasError: Boolean = false,
    val isLoadingPreviousMonth: Boolean = false,
    val monthCurrentPage: Int = 0,
    val monthlyCalendarSummaryList: List<Pair<MonthlySummary, CalendarState<WeekDayPlan>>> = emptyList(),
    val trainerWeekStreak: TrainerWeekStreak = TrainerWeekStreak(),
) : UiState()
