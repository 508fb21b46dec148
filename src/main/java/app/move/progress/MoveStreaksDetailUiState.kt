/*
 * Immutable state for the streak detail screen, where every field has a default, so
 * MoveStreaksDetailUiState() starts with a locked streak, no badges and no months. Each month page
 * pairs a summary with its calendar.
 */
package app.move.progress

import app.badges3.Badge
import uistate.UiState
import app.schedule.WeekDayPlan
import app.schedule.actions.CalendarState
import app.streaks.StreakState
import monthly.MonthlySummary

data class MoveStreaksDetailUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val currentStreakState: StreakState = StreakState.Locked,
    val highestStreak: Int = 0,
    val monthCurrentPage: Int = 0,
    val isLoadingPreviousMonth: Boolean = false,
    val monthlyCalendarSummaryList: List<Pair<MonthlySummary, CalendarState<WeekDayPlan>>> = emptyList(),
    val nextBadge: Int? = 0,
    val badges: List<Badge> = emptyList()
) : UiState()
