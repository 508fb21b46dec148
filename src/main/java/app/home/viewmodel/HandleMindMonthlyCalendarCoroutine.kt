/*
 * Loads one month of the mind calendar into the home UI state, keyed by month and year, and skips
 * non-positive months and months already cached. When loading fails, it builds a placeholder month
 * with every day marked as having no session and flagged with hasErrorFromApi. The silent flag
 * hides the loading indicator and toasts. It also keeps such a placeholder out of the cache, so a
 * later call fetches again.
 */
package app.home.viewmodel

import com.talratix.guarda.R
import app.calendar.numberOfWeeks
import app.domain.activity.WeekDayHelper
import app.result.Result2
import app.result.ResultEmpty
import app.sections.MindCalendarDay
import app.sections.MindMonthlyCalendar
import app.ui.hilt.CalendarUtils
import app.ui.resources.ResIdUtils
import com.talratix.guarda.dashboard.home.logic.sections.MindWeekDaysStatus
import java.util.Calendar

internal suspend fun HomeViewModel.handleMindMonthlyCalendar(month: Int, year: Int, silent: Boolean) {
    // The cache key is the month followed by the year, so March 2024 gives "32024".
    val monthYearPair = "$month$year"
    if (month <= 0 || homeViewState.uiState.value.mindMonthlyCalendar[monthYearPair] != null) return

    if (!silent) {
        homeViewState.setLoading(true)
    }

    var result = screenNavigator.loadResult(month, year)

    if (result is Result2.ErrorResult) {
        // Create an "empty" calendar to show in the UI
        val localStartDate = Calendar.getInstance().apply {
            set(Calendar.MONTH, month - 1)
            set(Calendar.YEAR, year)
            set(Calendar.DAY_OF_MONTH, 1)
            CalendarUtils.normalize(this)
        }
        val numOfWeeks = localStartDate.numberOfWeeks()
        // Calendar.MONTH is zero-based, so month 3 is compared against 2.
        val startMonth = month - 1
        val calendarDaysList = mutableListOf<MindCalendarDay>()

        // Walks day by day until adding a day rolls into the next month, so February 2024 yields
        // 29 entries.
        while (localStartDate.get(Calendar.MONTH) == startMonth) {
            val weekDay = WeekDayHelper.toWeekDay(localStartDate.get(Calendar.DAY_OF_WEEK))

            val newDay = MindCalendarDay(
                ResIdUtils.resolve(weekDay?.dayInitialResId),
                MindWeekDaysStatus.NO_SESSION,
                false,
                localStartDate.time,
                localStartDate.get(Calendar.DAY_OF_MONTH)
            )

            calendarDaysList.add(newDay)

            localStartDate.add(Calendar.DATE, 1)
        }
        val result2 = MindMonthlyCalendar(numOfWeeks, calendarDaysList, hasErrorFromApi = true)
        result = Result2.Success(result2)
    }

    if (!silent) {
        homeViewState.setLoading(false)
    }

    val mutableCalendarMap = homeViewState.uiState.value.mindMonthlyCalendar.toMutableMap()
    when (result) {
        is Result2.Success -> {
            result.data?.run {
                // A placeholder from a silent call is not stored, so the cache check at the top
                // lets the next call retry.
                if (!hasErrorFromApi || !silent) {
                    mutableCalendarMap.put("$month$year", this)
                    homeViewState.uiState.value = homeViewState.uiState.value.copy(
                        mindMonthlyCalendar = mutableCalendarMap,
                    )
                }

                if (hasErrorFromApi && !silent) {
                    if (!silent) homeViewState.showToast(R.string.something_went_wrong, true)
                }
            } ?: run {
                // A success that carries no data is reported the same way as a failure.
                if (!silent) homeViewState.showToast(R.string.something_went_wrong, true)
            }
        }
        is ResultEmpty -> {
            if (!silent) homeViewState.showToast(R.string.something_went_wrong, true)
        }
        is Result2.ErrorResult -> {
            if (!silent) homeViewState.showToast(R.string.something_went_wrong, true)
        }
        is Result2.Loading -> Unit
    }
}
